package app.analytics.telmevel

import analytics6.AnalyticsManager
import com.jaldavex.sdk.helpers.CurrencyManager
import resources.Factory
import provider.Provider

/**
 * The providers are resolved on every get(), so each call builds a new TelmeVelAnalytics.
 */
internal class TelmeVelAnalyticsFactory(
    private val baseAnalyticsManager: Provider<AnalyticsManager>,
    private val currencyManager: Provider<CurrencyManager>
) : Factory<TelmeVelAnalytics> {
    override fun get(): TelmeVelAnalytics = createTelmeVelAnalytics(
        baseAnalyticsManager.get(),
        currencyManager.get()
    )

    companion object {
        // JvmStatic lets Java callers write TelmeVelAnalyticsFactory.create(...) without going
        // through Companion.
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsManager>,
                   currencyManager: Provider<CurrencyManager>): TelmeVelAnalyticsFactory = TelmeVelAnalyticsFactory(baseAnalyticsManager, currencyManager)
        fun createTelmeVelAnalytics(baseAnalyticsManager: AnalyticsManager, currencyManager: CurrencyManager): TelmeVelAnalytics =
                TelmeVelAnalytics(baseAnalyticsManager, currencyManager)
    }
}
