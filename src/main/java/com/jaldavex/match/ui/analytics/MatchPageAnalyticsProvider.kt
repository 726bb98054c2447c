/*
 * A Dagger-style factory for MatchPageAnalytics. Each get() pulls an AnalyticsManager from the
 * provider and builds a new MatchPageAnalytics through the companion's create, so repeated calls
 * return separate instances. fromProvider only wraps the provider.
 */
package com.jaldavex.match.ui.analytics

import analytics6.AnalyticsManager
import dagger.internal.Factory as InstanceFactory
import provider.Provider

class MatchPageAnalyticsProvider(private val baseAnalyticsManager: Provider<AnalyticsManager>) : InstanceFactory<MatchPageAnalytics> {
    override fun get(): MatchPageAnalytics {
        return create(baseAnalyticsManager.get())
    }

    companion object Factory {
        @JvmStatic
        fun fromProvider(baseAnalyticsManager: Provider<AnalyticsManager>): MatchPageAnalyticsProvider =
            MatchPageAnalyticsProvider(baseAnalyticsManager)

        fun create(baseAnalyticsManager: AnalyticsManager) =
            MatchPageAnalytics(baseAnalyticsManager)
    }
}
