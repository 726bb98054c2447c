package app.analytics.di2

import analytics6.Analytics
import analytics6.EventMapper
import appsflyer.events.AppsFlyerMappings
import com.jaldavex.analytics.appsflyer.AppsFlyerAnalytics
import com.jaldavex.analytics.firebase.FirebaseAnalytics2

/**
 * The betting events' AppsFlyer contribution (stake, freebet stake, bet added). Content center's
 * AppsFlyerEventProvider comes from ContentCenterModule; AppsFlyerMappings is the other mapping set.
 */
object AnalyticsModule {
    @JvmStatic
    fun provideAppsFlyerAnalyticsTracker(): AppsFlyerAnalytics = AppsFlyerMappings()

    /**
     * The betting events' Firebase contribution: the code maps none of them to a Firebase event, so it
     * adds no transformer (FirebaseTracker turns its four fixed events itself).
     */
    @JvmStatic
    fun provideFirebaseAnalyticsTracker(): FirebaseAnalytics2 = object : FirebaseAnalytics2 {
        // Analytics' own defaults, written out: through the Java interface Kotlin would call a DefaultImpls javac never makes.
        override val events get() = Analytics.Defaults.getEvents(this)
        override fun eventMappers() = emptyList<EventMapper>()
    }
}
