/*
 * Declares a second RoxAnalytics factory in feature.winnings, separate from RoxAnalyticsFactory,
 * whose tracker comes from WinningsScreenTrackerModule.createScreenTracker; each get rebuilds it.
 */
package feature.winnings

import com.jaldavex.analytics.rox.RoxAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions

object RoxAnalyticsProvider : Factory<RoxAnalytics> {

    override fun get(): RoxAnalytics = provideRoxAnalytics()

    @JvmStatic
    fun create(): RoxAnalyticsProvider = this

    /**
     * A null tracker makes checkNotNull throw NullPointerException.
     */
    @JvmStatic
    fun provideRoxAnalytics(): RoxAnalytics = Preconditions.checkNotNull(
        WinningsScreenTrackerModule.instance.createScreenTracker(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
}
