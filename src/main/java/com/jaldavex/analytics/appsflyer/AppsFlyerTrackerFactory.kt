/*
 * Injection factory for AppsFlyerTracker. It holds providers and resolves all three on every
 * get(), so each call builds a new tracker and starts a new advertising-id lookup. The static
 * create wraps the providers, and createTracker builds a tracker from plain values.
 */
package com.jaldavex.analytics.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import inject.Factory
import provider.Provider

class AppsFlyerTrackerFactory(
    private val context: Provider<Context>,
    private val appsFlyerLib: Provider<AppsFlyerLib>,
    private val trackerSet: Provider<Set<AppsFlyerAnalytics>>,
) : Factory<AppsFlyerTracker> {
    companion object {
        @JvmStatic
        fun create(
            context: Provider<Context>,
            appsFlyerLib: Provider<AppsFlyerLib>,
            trackerSet: Provider<Set<AppsFlyerAnalytics>>,
        ): AppsFlyerTrackerFactory = AppsFlyerTrackerFactory(context, appsFlyerLib, trackerSet)

        fun createTracker(context: Context, appsFlyerLib: AppsFlyerLib, trackerSet: Set<AppsFlyerAnalytics>) =
            AppsFlyerTracker(context, appsFlyerLib, trackerSet)
    }

    /**
     * No caching, so a caller wanting one tracker must keep the instance it receives.
     */
    override fun get(): AppsFlyerTracker = createTracker(
        context.get(),
        appsFlyerLib.get(),
        trackerSet.get()
    )
}
