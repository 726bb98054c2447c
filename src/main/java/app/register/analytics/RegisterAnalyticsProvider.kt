/*
 * A Dagger factory for RegisterAnalytics that resolves the AnalyticsManager provider each time it
 * builds an instance and passes the manager to createAnalytics.
 */
package app.register.analytics

import analytics6.AnalyticsManager

class RegisterAnalyticsProvider(
    private val baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>,
) : dagger.internal.Factory<RegisterAnalytics> {

    /**
     * Nothing is cached, so each call reads the provider again and returns a new
     * RegisterAnalytics.
     */
    override fun get(): RegisterAnalytics {
        val manager = baseAnalyticsManager.get()
        return createAnalytics(
            baseAnalyticsManager = manager,
        )
    }

    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManager: javax.inject.Provider<AnalyticsManager>,
        ): RegisterAnalyticsProvider = RegisterAnalyticsProvider(
            baseAnalyticsManager = baseAnalyticsManager,
        )

        /**
         * Builds the tracker directly when a manager is already at hand and no Provider is
         * involved.
         */
        fun createAnalytics(
            baseAnalyticsManager: AnalyticsManager,
        ): RegisterAnalytics = RegisterAnalytics(
            baseAnalyticsManager = baseAnalyticsManager,
        )
    }
}
