/*
 * Exposes one factory object that supplies an analytics tracker built by RoxAnalyticsModule,
 * failing with the Dagger null-check message if the module returns null.
 */
package injection

import com.jaldavex.analytics.rox.RoxAnalytics

object RoxTrackerProvider : dagger.internal.Factory<RoxAnalytics> {

    @JvmStatic
    fun getInstance(): RoxTrackerProvider {
        return this
    }

    @JvmStatic
    fun provideTracker(): RoxAnalytics {
        return dagger.internal.Preconditions.checkNotNull(analytics.rox2.RoxAnalyticsModule.instance.createAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method")
    }

    override fun get(): RoxAnalytics {
        return provideTracker()
    }
}
