package mybet.analytics

import analytics6.AnalyticsManager
import n80.c_2
import n90.a_2

class MyBetAnalyticsProvider(
    private val baseAnalyticsManager: a_2<AnalyticsManager>
) : c_2<MyBetAnalytics> {

    /**
     * Calls baseAnalyticsManager.get() on every call and builds a new MyBetAnalytics each time, so
     * no instance is kept here.
     */
    override fun get(): MyBetAnalytics {
        return createAnalytics(baseAnalyticsManager.get())
    }

    companion object {

        @JvmStatic
        fun create(baseAnalyticsManager: a_2<AnalyticsManager>): MyBetAnalyticsProvider {
            return MyBetAnalyticsProvider(baseAnalyticsManager)
        }

        fun createAnalytics(baseAnalyticsManager: AnalyticsManager): MyBetAnalytics {
            return MyBetAnalytics(baseAnalyticsManager)
        }

    }

}
