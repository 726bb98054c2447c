package com.jaldavex.analytics.rox

import android.content.Context
import com.jaldavex.rox.RoxManager
import n80.c_2
import n90.a_2

/**
 * Each input is held unresolved and read through get() only when a tracker is built.
 */
class RoxAnalyticsTrackerFactory(private val context: a_2<Context>,
                                 private val appsflyerDataProvider: a_2<RoxParameters>,
                                 private val rox: a_2<RoxManager>,
                                 private val trackerSet: a_2<Set<RoxAnalytics>>) : c_2<RoxAnalyticsTracker> {

    /**
     * Every call builds a new tracker and reads all four inputs again.
     */
    override fun get(): RoxAnalyticsTracker = createTracker(context = context.get(),
                                                            appsflyerDataProvider = appsflyerDataProvider.get(),
                                                            rox = rox.get(),
                                                            trackerSet = trackerSet.get())

    companion object {
        @JvmStatic
        fun create(context: a_2<Context>,
                   appsflyerDataProvider: a_2<RoxParameters>,
                   rox: a_2<RoxManager>,
                   trackerSet: a_2<Set<RoxAnalytics>>): RoxAnalyticsTrackerFactory =
                RoxAnalyticsTrackerFactory(context, appsflyerDataProvider, rox, trackerSet)

        // Builds a tracker from already resolved inputs, without going through the factory's get()
        // calls.
        fun createTracker(context: Context,
                          appsflyerDataProvider: RoxParameters,
                          rox: RoxManager,
                          trackerSet: Set<RoxAnalytics>): RoxAnalyticsTracker =
                RoxAnalyticsTracker(context, appsflyerDataProvider, rox, trackerSet)
    }
}
