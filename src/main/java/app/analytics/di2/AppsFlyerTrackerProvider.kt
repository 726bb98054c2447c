/*
 * Serves the AppsFlyer tracker from AnalyticsModule through one shared provider object; get and
 * provideTracker ask the module again on every call and pass the result through
 * Preconditions.checkNotNull with a message for the null case.
 */
package app.analytics.di2

import com.jaldavex.analytics.appsflyer.AppsFlyerAnalytics
import provider.Preconditions
import provider.Provider

class AppsFlyerTrackerProvider private constructor() : Provider<AppsFlyerAnalytics> {

    override fun get(): AppsFlyerAnalytics = provideTracker()

    fun provideTracker(): AppsFlyerAnalytics = Preconditions.checkNotNull(
            AnalyticsModule.provideAppsFlyerAnalyticsTracker(),
            "Cannot return null from a non-@Nullable @Provides method"
    )

    companion object {

        // The only instance, since the constructor is private; create returns this same object.
        @JvmField
        val instance = AppsFlyerTrackerProvider()

        @JvmStatic
        fun create(): AppsFlyerTrackerProvider = instance
    }
}
