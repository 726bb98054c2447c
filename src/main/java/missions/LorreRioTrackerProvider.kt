package missions

import analytics6.AnalyticsManager
import dagger.internal.Factory
import n90.a_2

class LorreRioTrackerProvider(
    private val baseAnalyticsManager: a_2<AnalyticsManager>,
) : Factory<LorreRioTracker> {

    /**
     * Each call builds a new tracker from the manager a_2 returns at that moment; nothing is
     * cached.
     */
    override fun get(): LorreRioTracker {
        val input = baseAnalyticsManager.get()
        return createTracker(input)
    }

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: a_2<AnalyticsManager>): LorreRioTrackerProvider {
            return LorreRioTrackerProvider(baseAnalyticsManager)
        }

        fun createTracker(baseAnalyticsManager: AnalyticsManager): LorreRioTracker {
            return LorreRioTracker(baseAnalyticsManager)
        }
    }
}
