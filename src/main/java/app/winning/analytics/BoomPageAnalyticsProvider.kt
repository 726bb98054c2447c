/*
 * A Dagger factory for BoomPageAnalytics: get() reads the AnalyticsManager provider on each call
 * and builds a new tracker through createAnalytics.
 */
package app.winning.analytics

import analytics6.AnalyticsManager

class BoomPageAnalyticsProvider(
    private val baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>,
) : dagger.internal.Factory<BoomPageAnalytics> {

    /**
     * No instance is kept, so two calls give two separate BoomPageAnalytics objects that share the
     * manager the provider returns.
     */
    override fun get(): BoomPageAnalytics {
        val manager = baseAnalyticsManager.get()
        return createAnalytics(
            baseAnalyticsManager = manager,
        )
    }

    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>,
        ): BoomPageAnalyticsProvider = BoomPageAnalyticsProvider(
            baseAnalyticsManager = baseAnalyticsManager,
        )

        /**
         * This is the plain construction step that get() uses, and it is callable with a manager
         * already in hand.
         */
        fun createAnalytics(
            baseAnalyticsManager: AnalyticsManager,
        ): BoomPageAnalytics = BoomPageAnalytics(
            baseAnalyticsManager = baseAnalyticsManager,
        )
    }
}
