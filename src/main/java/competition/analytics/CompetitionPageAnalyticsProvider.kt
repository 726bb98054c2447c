/*
 * A dagger Factory that builds a new CompetitionPageAnalytics on each get call, reading the
 * AnalyticsManager from its Provider at that moment. create wraps a Provider in this factory,
 * while createAnalytics builds the tracker straight from a manager instance.
 */
package competition.analytics

import analytics6.AnalyticsManager
import dagger.internal.Factory
import javax.inject.Provider

class CompetitionPageAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsManager>
) : Factory<CompetitionPageAnalytics> {

    /**
     * Nothing is cached here, so each call returns a separate instance.
     */
    override fun get(): CompetitionPageAnalytics {
        return createAnalytics(
            baseAnalyticsManager = baseAnalyticsManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsManager>
        ): CompetitionPageAnalyticsProvider {
            return CompetitionPageAnalyticsProvider(baseAnalyticsManager)
        }

        fun createAnalytics(
            baseAnalyticsManager: AnalyticsManager
        ): CompetitionPageAnalytics {
            return CompetitionPageAnalytics(baseAnalyticsManager)
        }
    }
}
