/*
 * Serves as the injection factory for LimitsAnalytics. Each get reads an AnalyticsManager from the
 * provider at that moment and hands it to createAnalytics, which constructs a new LimitsAnalytics
 * every time. create only wraps a provider in this factory.
 */
package limits.analytics

import analytics6.AnalyticsManager
import dagger.internal.Factory
import javax.inject.Provider

class LimitsAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsManager>
) : Factory<LimitsAnalytics> {
    override fun get(): LimitsAnalytics {
        return createAnalytics(baseAnalyticsManager.get())
    }

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsManager>): LimitsAnalyticsProvider {
            return LimitsAnalyticsProvider(baseAnalyticsManager)
        }

        fun createAnalytics(baseAnalyticsManager: AnalyticsManager): LimitsAnalytics {
            return LimitsAnalytics(baseAnalyticsManager)
        }
    }
}
