/*
 * Supplies analytics trackers: the shared INSTANCE's createTracker builds a new RoxTrackerImpl on
 * every call and returns it as RoxAnalytics.
 */
package analytics.provider;

import roxtracker.RoxTrackerImpl;

import com.jaldavex.analytics.rox.RoxAnalytics;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsProvider {
   public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

   private AnalyticsProvider() {
   }

   @NotNull
   public final RoxAnalytics createTracker() {
      return new RoxTrackerImpl();
   }
}
