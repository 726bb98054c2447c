package missions

import analytics6.AnalyticsManager
import dagger.internal.Factory
import javax.inject.Provider

class LorreRioTrackerProvider(
    private val baseAnalyticsManager: Provider<AnalyticsManager>,
) : Factory<LorreRioTracker> {

    /**
     * Each call builds a new tracker from the manager Provider returns at that moment; nothing is
     * cached.
     */
    override fun get(): LorreRioTracker {
        val input = baseAnalyticsManager.get()
        return createTracker(input)
    }

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsManager>): LorreRioTrackerProvider {
            return LorreRioTrackerProvider(baseAnalyticsManager)
        }

        fun createTracker(baseAnalyticsManager: AnalyticsManager): LorreRioTracker {
            return LorreRioTracker(baseAnalyticsManager)
        }
    }
}
