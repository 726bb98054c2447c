/*
 * Serves RoxAnalytics from the di2 RoxAnalyticsModule, imported as RoxModule, whereas
 * RoxAnalyticsProvider takes it from the rox2 module; every get calls provideRoxAnalytics again
 * and checks the result.
 */
package app.rox.di

import analytics.di2.RoxAnalyticsModule as RoxModule
import com.jaldavex.analytics.rox.RoxAnalytics
import provider.Preconditions
import provider.Provider

class RoxTrackerProvider private constructor() : Provider<RoxAnalytics> {

    override fun get(): RoxAnalytics = provideTracker()

    fun provideTracker(): RoxAnalytics = Preconditions.checkNotNull(
            RoxModule.provideRoxAnalytics(),
            "Cannot return null from a non-@Nullable @Provides method"
    )

    companion object {

        // The only instance; create returns it.
        @JvmField
        val instance = RoxTrackerProvider()

        @JvmStatic
        fun create(): RoxTrackerProvider = instance
    }
}
