/*
 * Singleton whose createAnalytics call returns a new default analytics object each time, so no
 * instance is shared between callers.
 */
package app.analytics3;

import com.jaldavex.analytics.rox.RoxAnalytics;

import roxtracking.DefaultRoxAnalytics;

public final class AnalyticsProvider {
    public static final AnalyticsProvider instance = new AnalyticsProvider();

    private AnalyticsProvider() {
    }

    public final RoxAnalytics createAnalytics() {
        return new DefaultRoxAnalytics();
    }
}
