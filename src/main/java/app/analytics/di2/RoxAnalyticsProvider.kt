/*
 * Serves RoxAnalytics created by the rox2 RoxAnalyticsModule instance; every get calls
 * createAnalyticsTracker again and passes the result through Preconditions.checkNotNull.
 */
package app.analytics.di2

import com.jaldavex.analytics.rox.RoxAnalytics
import provider.Preconditions
import provider.Provider

class RoxAnalyticsProvider private constructor() : Provider<RoxAnalytics> {

    override fun get(): RoxAnalytics = provideTracker()

    fun provideTracker(): RoxAnalytics = Preconditions.checkNotNull(
            analytics.rox2.RoxAnalyticsModule.instance.createAnalyticsTracker(),
            "Cannot return null from a non-@Nullable @Provides method"
    )

    companion object {

        // The single shared instance behind the private constructor, returned by create.
        @JvmField
        val instance = RoxAnalyticsProvider()

        @JvmStatic
        fun create(): RoxAnalyticsProvider = instance
    }
}
