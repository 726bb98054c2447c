/*
 * Supplies ZenvazaAnalytics as a Dagger Factory. The static create wraps the two providers, and
 * get() passes their current values to createZenvazaAnalytics, which calls the constructor.
 */
package app.zenvaza.analytics

import analytics6.AnalyticsManager
import app.jalvedor.analytics.JalvedorAnalytics
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a new ZenvazaAnalytics on every get(), resolving both providers each time; nothing is
 * cached.
 */
class ZenvazaAnalyticsProvider(
    private val baseAnalyticsManagerProvider: Provider<AnalyticsManager>,
    private val betSlipAnalyticsManagerProvider: Provider<JalvedorAnalytics>
) : Factory<ZenvazaAnalytics> {

    override fun get(): ZenvazaAnalytics {
        return createZenvazaAnalytics(
            baseAnalyticsManagerProvider.get(),
            betSlipAnalyticsManagerProvider.get()
        )
    }

    companion object ZenvazaAnalyticsProviderCompanion {
        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsManager>,
            betSlipAnalyticsManager: Provider<JalvedorAnalytics>
        ): ZenvazaAnalyticsProvider {
            return ZenvazaAnalyticsProvider(
                baseAnalyticsManager,
                betSlipAnalyticsManager
            )
        }

        /**
         * Builds an instance from dependencies that are already resolved. get() relies on it, so
         * any change to the ZenvazaAnalytics constructor must be made here too.
         */
        fun createZenvazaAnalytics(
            baseAnalyticsManager: AnalyticsManager,
            betSlipAnalyticsManager: JalvedorAnalytics
        ): ZenvazaAnalytics {
            return ZenvazaAnalytics(
                baseAnalyticsManager,
                betSlipAnalyticsManager
            )
        }
    }
}
