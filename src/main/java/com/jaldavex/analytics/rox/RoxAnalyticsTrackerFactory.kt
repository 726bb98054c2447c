/*
 * Builds RoxAnalyticsTracker instances for Dagger from four Providers. get resolves each Provider
 * and hands the values to createTracker.
 */
package com.jaldavex.analytics.rox

import android.content.Context
import com.jaldavex.rox.RoxManager
import dagger.internal.Factory
import javax.inject.Provider

class RoxAnalyticsTrackerFactory(private val context: Provider<Context>,
                                 private val appsflyerDataProvider: Provider<RoxParameters>,
                                 private val rox: Provider<RoxManager>,
                                 private val trackerSet: Provider<Set<RoxAnalytics>>) : Factory<RoxAnalyticsTracker> {

    /**
     * Each call reads every Provider again and builds a new tracker, so this factory caches
     * nothing itself.
     */
    override fun get(): RoxAnalyticsTracker = createTracker(context = context.get(),
                                                            appsflyerDataProvider = appsflyerDataProvider.get(),
                                                            rox = rox.get(),
                                                            trackerSet = trackerSet.get())

    companion object {
        // JvmStatic lets Java call create without the Companion qualifier. It only stores the
        // Providers and resolves none of them.
        @JvmStatic
        fun create(context: Provider<Context>,
                   appsflyerDataProvider: Provider<RoxParameters>,
                   rox: Provider<RoxManager>,
                   trackerSet: Provider<Set<RoxAnalytics>>): RoxAnalyticsTrackerFactory =
                RoxAnalyticsTrackerFactory(context, appsflyerDataProvider, rox, trackerSet)

        // Plain constructor call for callers that already hold resolved values; get also uses it.
        fun createTracker(context: Context,
                          appsflyerDataProvider: RoxParameters,
                          rox: RoxManager,
                          trackerSet: Set<RoxAnalytics>): RoxAnalyticsTracker =
                RoxAnalyticsTracker(context, appsflyerDataProvider, rox, trackerSet)
    }
}
