/*
 * A Dagger Factory whose tracker comes from WinningsRoxTrackerModule.createWinningsTracker; create
 * returns this same object, and each get asks the module again.
 */
package feature.winnings

import com.jaldavex.analytics.rox.RoxAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions

object RoxAnalyticsFactory : Factory<RoxAnalytics> {

    override fun get(): RoxAnalytics = provideRoxAnalytics()

    @JvmStatic
    fun create(): RoxAnalyticsFactory = this

    /**
     * A null tracker makes checkNotNull throw NullPointerException.
     */
    @JvmStatic
    fun provideRoxAnalytics(): RoxAnalytics = Preconditions.checkNotNull(
        WinningsRoxTrackerModule.instance.createWinningsTracker(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
}
