/*
 * Builds a Set of analytics trackers from one Rox, one AppsFlyer and one Firebase tracker by
 * passing them to AppsFlyerModule.provideTrackers. The get() path fetches all three from injected
 * providers on every call, while the static provide() takes trackers directly. A null set from the
 * module throws NullPointerException.
 */
package reg.jaldavex.sport.di;

import com.jaldavex.analytics.appsflyer.AppsFlyerTracker;
import com.jaldavex.analytics.firebase.FirebaseTracker;
import com.jaldavex.analytics.rox.RoxAnalyticsTracker;
import java.util.Set;

public final class AnalyticsTrackersProvider implements dagger.internal.Factory {
    private final javax.inject.Provider appsFlyerTrackerProvider;
    private final javax.inject.Provider firebaseTrackerProvider;
    private final javax.inject.Provider roxTrackerProvider;

    /**
     * Constructor order is Rox, AppsFlyer, Firebase, which is not the field order; passing the
     * providers in another order makes the casts in get() throw ClassCastException.
     */
    public AnalyticsTrackersProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        this.roxTrackerProvider = provider;
        this.appsFlyerTrackerProvider = provider2;
        this.firebaseTrackerProvider = provider3;
    }

    public static AnalyticsTrackersProvider create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        return new AnalyticsTrackersProvider(provider, provider2, provider3);
    }

    public static Set provide(RoxAnalyticsTracker roxAnalyticsTracker, AppsFlyerTracker appsFlyerTracker, FirebaseTracker firebaseTracker) {
        return (Set) dagger.internal.Preconditions.checkNotNullFromProvides(AppsFlyerModule.INSTANCE.provideTrackers(roxAnalyticsTracker, appsFlyerTracker, firebaseTracker));
    }

    @Override
    public Set get() {
        return provide((RoxAnalyticsTracker) this.roxTrackerProvider.get(), (AppsFlyerTracker) this.appsFlyerTrackerProvider.get(), (FirebaseTracker) this.firebaseTrackerProvider.get());
    }
}
