/*
 * Builds a new EasyUpdateAnalytics on each get call, fetching the AnalyticsManager from the
 * injected provider at that moment. The static create and createAnalytics helpers let callers
 * build the provider or the tracker directly.
 */
package analytics.easyupdate

import analytics6.AnalyticsManager
import inject.Provider as InjectProvider
import provider.Provider

class EasyUpdateAnalyticsProvider(
    private val baseAnalyticsManager: InjectProvider<AnalyticsManager>
) : Provider<EasyUpdateAnalytics> {

    override fun get(): EasyUpdateAnalytics {
        // Nothing is cached, so two get calls return two separate trackers.
        return createAnalytics(baseAnalyticsManager.get())
    }

    companion object {

        @JvmStatic
        fun create(baseAnalyticsManager: InjectProvider<AnalyticsManager>): EasyUpdateAnalyticsProvider {
            return EasyUpdateAnalyticsProvider(baseAnalyticsManager)
        }

        fun createAnalytics(baseAnalyticsManager: AnalyticsManager): EasyUpdateAnalytics {
            return EasyUpdateAnalytics(baseAnalyticsManager)
        }
    }
}
