package reg.jaldavex.sport.di

import analytics6.Tracker
import com.appsflyer.AppsFlyerLib
import com.jaldavex.analytics.appsflyer.AppsFlyerTracker
import com.jaldavex.analytics.firebase.FirebaseTracker
import com.jaldavex.analytics.rox.RoxAnalyticsTracker

/**
 * The application's AppsFlyer module: the SDK's single instance.
 */
object AppsFlyerModule {
    fun provideAppsFlyerLib(): AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * The trackers AnalyticsManager sends every event to.
     */
    fun provideTrackers(
        roxAnalyticsTracker: RoxAnalyticsTracker,
        appsFlyerTracker: AppsFlyerTracker,
        firebaseTracker: FirebaseTracker,
    ): Set<Tracker> = setOf(roxAnalyticsTracker, appsFlyerTracker, firebaseTracker)
}
