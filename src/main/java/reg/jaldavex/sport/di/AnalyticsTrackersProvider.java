package reg.jaldavex.sport.di;

import com.jaldavex.analytics.appsflyer.AppsFlyerTracker;
import com.jaldavex.analytics.firebase.FirebaseTracker;
import com.jaldavex.analytics.rox.RoxAnalyticsTracker;
import java.util.Set;

public final class AnalyticsTrackersProvider implements n80.c_2 {
    private final n90.a_2 appsFlyerTrackerProvider;
    private final n90.a_2 firebaseTrackerProvider;
    private final n90.a_2 roxTrackerProvider;

    /**
     * Argument order matters: the first provider must supply Rox, the second AppsFlyer and the
     * third Firebase, or the casts in get() fail.
     */
    public AnalyticsTrackersProvider(n90.a_2 provider, n90.a_2 provider2, n90.a_2 provider3) {
        this.roxTrackerProvider = provider;
        this.appsFlyerTrackerProvider = provider2;
        this.firebaseTrackerProvider = provider3;
    }

    public static AnalyticsTrackersProvider create(n90.a_2 provider, n90.a_2 provider2, n90.a_2 provider3) {
        return new AnalyticsTrackersProvider(provider, provider2, provider3);
    }

    public static Set provide(RoxAnalyticsTracker roxAnalyticsTracker, AppsFlyerTracker appsFlyerTracker, FirebaseTracker firebaseTracker) {
        return (Set) n80.e_2.c(AppsFlyerModule.instance.provideTrackers(roxAnalyticsTracker, appsFlyerTracker, firebaseTracker));
    }

    @Override
    public Set get() {
        // All three trackers are fetched again on every get(), and each call passes them straight
        // to the module.
        return provide((RoxAnalyticsTracker) this.roxTrackerProvider.get(), (AppsFlyerTracker) this.appsFlyerTrackerProvider.get(), (FirebaseTracker) this.firebaseTrackerProvider.get());
    }
}
