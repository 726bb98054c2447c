/*
 * Dagger factory for TutorialAnalytics. Each call to get resolves the AnalyticsManager provider
 * and builds a new instance through createTutorialAnalytics, so nothing is cached here. Calling
 * create only wraps the provider.
 */
package tutorial.analytics

import analytics6.AnalyticsManager
import dagger.internal.Factory
import javax.inject.Provider

class TutorialAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsManager>,
) : Factory<TutorialAnalytics> {
    override fun get(): TutorialAnalytics = createTutorialAnalytics(baseAnalyticsManager.get())

    companion object {

        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsManager>): TutorialAnalyticsProvider {
            return TutorialAnalyticsProvider(baseAnalyticsManager)
        }

        fun createTutorialAnalytics(baseAnalyticsManager: AnalyticsManager): TutorialAnalytics {
            return TutorialAnalytics(baseAnalyticsManager)
        }
    }
}
