/*
 * Supplies RoxAnalytics to Dagger by asking the rox2 module's shared instance for a tracker on
 * every get() call, while create() returns this same object.
 */
package analytics.di2

import com.jaldavex.analytics.rox.RoxAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions

// Dagger factory for AnalyticsModule.provideRoxAnalytics().
object RoxAnalyticsModule : Factory<RoxAnalytics> {

    @JvmStatic
    fun create(): RoxAnalyticsModule = this

    @JvmStatic
    fun provideRoxAnalytics(): RoxAnalytics =
        Preconditions.checkNotNull(
            analytics.rox2.RoxAnalyticsModule.instance.createAnalyticsTracker(),
            "Cannot return null from a non-@Nullable @Provides method",
        )

    override fun get(): RoxAnalytics = provideRoxAnalytics()
}
