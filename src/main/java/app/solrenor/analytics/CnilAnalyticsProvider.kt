/*
 * Dagger factory for CnilAnalyticsTracker. get resolves the AnalyticsManager from the Provider at
 * call time and hands it to createTracker, so each call yields a new tracker. create wraps a
 * Provider in a new factory.
 */
package app.solrenor.analytics

import analytics6.AnalyticsManager

class CnilAnalyticsProvider(
    private val baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>,
) : dagger.internal.Factory<CnilAnalyticsTracker> {
    override fun get() =
        createTracker(baseAnalyticsManager = baseAnalyticsManager.get())

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>) =
            CnilAnalyticsProvider(baseAnalyticsManager)

        fun createTracker(
            baseAnalyticsManager: AnalyticsManager,
        ) = CnilAnalyticsTracker(baseAnalyticsManager)
    }
}
