/*
 * A Dagger factory for WinningAnalytics that resolves the AnalyticsManager provider at each get()
 * call and hands the manager to createAnalytics.
 */
package app.winning.analytics

import analytics6.AnalyticsManager

class WinningAnalyticsProvider(
    private val baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>,
) : dagger.internal.Factory<WinningAnalytics> {

    /**
     * There is no caching here, so every call builds a new WinningAnalytics.
     */
    override fun get(): WinningAnalytics {
        val manager = baseAnalyticsManager.get()
        return createAnalytics(
            baseAnalyticsManager = manager,
        )
    }

    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>,
        ): WinningAnalyticsProvider = WinningAnalyticsProvider(
            baseAnalyticsManager = baseAnalyticsManager,
        )

        /**
         * Builds the tracker straight from a manager, and get() uses this same path after it
         * resolves the provider.
         */
        fun createAnalytics(
            baseAnalyticsManager: AnalyticsManager,
        ): WinningAnalytics = WinningAnalytics(
            baseAnalyticsManager = baseAnalyticsManager,
        )
    }
}
