/*
 * Factory for MyBetAnalytics. create wraps a Provider, and each get() pulls an AnalyticsManager
 * from it and passes it to createAnalytics, which builds a new MyBetAnalytics, so no instance is
 * cached here.
 */
package mybet.analytics

import analytics6.AnalyticsManager
import dagger.internal.Factory
import javax.inject.Provider

class MyBetAnalyticsProvider(
    private val baseAnalyticsManager: Provider<AnalyticsManager>
) : Factory<MyBetAnalytics> {

    override fun get(): MyBetAnalytics {
        return createAnalytics(baseAnalyticsManager.get())
    }

    companion object {

        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsManager>): MyBetAnalyticsProvider {
            return MyBetAnalyticsProvider(baseAnalyticsManager)
        }

        fun createAnalytics(baseAnalyticsManager: AnalyticsManager): MyBetAnalytics {
            return MyBetAnalytics(baseAnalyticsManager)
        }

    }

}
