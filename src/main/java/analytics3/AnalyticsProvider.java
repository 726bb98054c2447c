/*
 * Supplies analytics objects through one shared provider, building a fresh implementation on every
 * create call.
 */
package analytics3;

import com.jaldavex.analytics.rox.RoxAnalytics;

public final class AnalyticsProvider {
    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    private AnalyticsProvider() {}

    public final RoxAnalytics create() {
        return new roxanalytics.RoxAnalyticsImpl();
    }
}
