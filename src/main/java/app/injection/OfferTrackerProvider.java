/*
 * One shared factory whose createTracker returns a new tracker implementation on every call, never
 * a cached one.
 */
package app.injection;

import errorreporting.OfferTracker;

public final class OfferTrackerProvider {
    public static final OfferTrackerProvider INSTANCE = new OfferTrackerProvider();

    private OfferTrackerProvider() {
    }

    public final OfferTracker createTracker() {
        return new offertracker.OfferTrackerImpl();
    }

}
