/*
 * A Factory that builds a new CashoutAnalytics on every get(), fetching the AnalyticsManager from
 * the injected Provider at call time rather than when the factory is constructed.
 */
package app.cashout.analytics

import analytics6.AnalyticsManager
import dagger.internal.Factory
import provider.Provider

class CashoutAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsManager>,
) : Factory<CashoutAnalytics> {
    override fun get(): CashoutAnalytics {
        val analytics = baseAnalyticsManager.get()
        return newInstance(analytics)
    }

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsManager>): CashoutAnalyticsProvider =
            CashoutAnalyticsProvider(baseAnalyticsManager)

        /**
         * Builds a CashoutAnalytics straight from an AnalyticsManager that is already resolved,
         * with no Provider lookup.
         */
        fun newInstance(baseAnalyticsManager: AnalyticsManager): CashoutAnalytics =
            CashoutAnalytics(baseAnalyticsManager)
    }
}
