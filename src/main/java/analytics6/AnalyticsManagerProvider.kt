/*
 * Dagger factory that resolves the tracker set on each get() and wraps it in a new
 * AnalyticsManager, with no caching here.
 */
package analytics6

import javax.inject.Provider

class AnalyticsManagerProvider(private val trackers: Provider<Set<Tracker>>) : dagger.internal.Factory<AnalyticsManager> {
    override fun get(): AnalyticsManager {
        return createManager(trackers.get())
    }

    companion object {

        @JvmStatic
        fun create(trackers: Provider<Set<Tracker>>) = AnalyticsManagerProvider(trackers)

        fun createManager(trackers: Set<Tracker>) = AnalyticsManager(trackers)
    }
}
