package missions

import analytics6.AnalyticsManager
import dagger.internal.Factory
import javax.inject.Provider

class MissionsTrackerProvider(
    private val baseAnalyticsManager: Provider<AnalyticsManager>,
) : Factory<MissionsTracker> {

    /**
     * Each call builds a new tracker from the manager Provider returns at that moment; nothing is
     * cached.
     */
    override fun get(): MissionsTracker {
        val input = baseAnalyticsManager.get()
        return createTracker(input)
    }

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsManager>): MissionsTrackerProvider {
            return MissionsTrackerProvider(baseAnalyticsManager)
        }

        fun createTracker(baseAnalyticsManager: AnalyticsManager): MissionsTracker {
            return MissionsTracker(baseAnalyticsManager)
        }
    }
}
