package limits.analytics

import analytics6.AnalyticsManager
import dagger.internal.Factory
import javax.inject.Provider

class RenmeRaProvider(
    private val baseAnalyticsManager: Provider<AnalyticsManager>
) : Factory<RenmeRa> {
    /**
     * Calls baseAnalyticsManager.get() on every call and builds a fresh RenmeRa each time,
     * so no instance is kept here.
     */
    override fun get(): RenmeRa {
        return createAnalytics(baseAnalyticsManager.get())
    }

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsManager>): RenmeRaProvider {
            return RenmeRaProvider(baseAnalyticsManager)
        }

        fun createAnalytics(baseAnalyticsManager: AnalyticsManager): RenmeRa {
            return RenmeRa(baseAnalyticsManager)
        }
    }
}
