package app.analytics.telmevel

import analytics6.AnalyticsManager
import com.jaldavex.sdk.helpers.CurrencyManager
import resources.Factory
import provider.Provider

/**
 * The providers are resolved on every get(), so each call builds a new BetCancellationAnalytics.
 */
internal class BetCancellationAnalyticsFactory(
    private val baseAnalyticsManager: Provider<AnalyticsManager>,
    private val currencyManager: Provider<CurrencyManager>
) : Factory<BetCancellationAnalytics> {
    override fun get(): BetCancellationAnalytics = createBetCancellationAnalytics(
        baseAnalyticsManager.get(),
        currencyManager.get()
    )

    companion object {
        // JvmStatic lets Java callers write BetCancellationAnalyticsFactory.create(...) without going
        // through Companion.
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsManager>,
                   currencyManager: Provider<CurrencyManager>): BetCancellationAnalyticsFactory = BetCancellationAnalyticsFactory(baseAnalyticsManager, currencyManager)
        fun createBetCancellationAnalytics(baseAnalyticsManager: AnalyticsManager, currencyManager: CurrencyManager): BetCancellationAnalytics =
                BetCancellationAnalytics(baseAnalyticsManager, currencyManager)
    }
}
