package app.analytics.di2

import appsflyer.events.AppsFlyerMappings
import com.jaldavex.analytics.appsflyer.AppsFlyerAnalytics

/**
 * The betting events' AppsFlyer contribution (stake, freebet stake, bet added). Content center's
 * AppsFlyerEventProvider comes from ContentCenterModule; AppsFlyerMappings is the other mapping set.
 */
object AnalyticsModule {
    @JvmStatic
    fun provideAppsFlyerAnalyticsTracker(): AppsFlyerAnalytics = AppsFlyerMappings()
}
