/*
 * Exposes a RoxAnalytics tracker as a Provider: get() and the static provideRoxAnalytics() both
 * ask RoxAnalyticsModule's instance to create a tracker and pass the result through
 * Preconditions.checkNotNull with a message about null.
 */
package analytics.di

import com.jaldavex.analytics.rox.RoxAnalytics
import provider.Preconditions
import provider.Provider

class RoxAnalyticsProvider private constructor() : Provider<RoxAnalytics> {

    override fun get(): RoxAnalytics = provideRoxAnalytics()

    companion object {

        // The constructor is private, so outside code reaches the provider only through this field
        // or getInstance().
        @JvmField
        val INSTANCE = RoxAnalyticsProvider()

        @JvmStatic
        fun provideRoxAnalytics(): RoxAnalytics =
            Preconditions.checkNotNull(
                analytics.rox2.RoxAnalyticsModule.instance.createAnalyticsTracker(),
                "Cannot return null from a non-@Nullable @Provides method"
            )

        @JvmStatic
        fun getInstance(): RoxAnalyticsProvider = INSTANCE
    }
}
