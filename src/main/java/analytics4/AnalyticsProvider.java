/*
 * A singleton whose createRoxAnalytics returns a new TutorialEventMappings, typed as RoxAnalytics,
 * on every call.
 */
package analytics4;

import com.jaldavex.analytics.rox.RoxAnalytics;

import tutorial.analytics.TutorialEventMappings;

public final class AnalyticsProvider {
    public static final AnalyticsProvider instance = new AnalyticsProvider();

    private AnalyticsProvider() {
    }

    public final RoxAnalytics createRoxAnalytics() {
        return new TutorialEventMappings();
    }
}
