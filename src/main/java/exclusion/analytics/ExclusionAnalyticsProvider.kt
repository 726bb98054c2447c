/*
 * Supplies ExclusionAnalytics on demand: every get reads the manager from the provider and builds
 * a fresh instance, caching nothing.
 */
package exclusion.analytics

import analytics6.AnalyticsManager
import lazy.LazyInstance
import provider.Provider

class ExclusionAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsManager>
) : LazyInstance<ExclusionAnalytics> {
    override fun get(): ExclusionAnalytics =
        createExclusionAnalytics(baseAnalyticsManager.get())

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsManager>) =
            ExclusionAnalyticsProvider(baseAnalyticsManager)

        // Usable without a provider when a manager is already at hand.
        fun createExclusionAnalytics(baseAnalyticsManager: AnalyticsManager) =
            ExclusionAnalytics(baseAnalyticsManager)
    }
}
