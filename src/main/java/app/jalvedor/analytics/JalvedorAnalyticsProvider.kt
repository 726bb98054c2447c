/*
 * Factory that builds JalvedorAnalytics from providers for its two dependencies. get resolves both
 * providers and delegates to newInstance, which only calls the constructor. create is the static
 * entry point for building the factory itself.
 */
package app.jalvedor.analytics

import analytics6.AnalyticsManager
import com.jaldavex.sdk.helpers.CurrencyManager
import dagger.internal.Factory
import provider.Provider

class JalvedorAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsManager>,
    private val currencyManager: Provider<CurrencyManager>
) : Factory<JalvedorAnalytics> {

    /**
     * Every call builds a new JalvedorAnalytics, so jalvedorId is not shared between the instances
     * it returns.
     */
    override fun get(): JalvedorAnalytics {
        // Both providers are queried on each call, so each new instance receives whatever objects
        // they return at that moment.
        return newInstance(
            baseAnalyticsManager.get(),
            currencyManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsManager>,
            currencyManager: Provider<CurrencyManager>
        ): JalvedorAnalyticsProvider {
            return JalvedorAnalyticsProvider(
                baseAnalyticsManager,
                currencyManager
            )
        }

        /**
         * Lets callers that already hold resolved dependencies build an instance without going
         * through providers.
         */
        fun newInstance(
            baseAnalyticsManager: AnalyticsManager,
            currencyManager: CurrencyManager
        ): JalvedorAnalytics {
            return JalvedorAnalytics(
                baseAnalyticsManager,
                currencyManager
            )
        }
    }
}
