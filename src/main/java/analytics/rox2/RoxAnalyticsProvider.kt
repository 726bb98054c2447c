/*
 * A Dagger Factory for the RoxAnalytics tracker from RoxAnalyticsModule.instance; being an object,
 * create returns itself and every get calls createAnalyticsTracker again.
 */
package analytics.rox2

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
        RoxAnalyticsModule.instance.createAnalyticsTracker(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
}
