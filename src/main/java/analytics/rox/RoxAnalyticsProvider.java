/*
 * Holds one shared instance whose createRoxTracker builds a new roxtracking.DefaultRoxAnalytics on
 * every call, returned as RoxAnalytics.
 */
package analytics.rox;

import com.jaldavex.analytics.rox.RoxAnalytics;

public final class RoxAnalyticsProvider {

    public static final RoxAnalyticsProvider INSTANCE = new RoxAnalyticsProvider();

    private RoxAnalyticsProvider() {}

    public final RoxAnalytics createRoxTracker() {
        return new roxtracking.DefaultRoxAnalytics();
    }
}
