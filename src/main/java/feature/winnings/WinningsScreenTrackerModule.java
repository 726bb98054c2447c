/*
 * Singleton module with one factory method, which creates a new BoomPageEventMappings on each call
 * and returns it as the RoxAnalytics screen tracker.
 */
package feature.winnings;

import app.winning.analytics.BoomPageEventMappings;
import com.jaldavex.analytics.rox.RoxAnalytics;

public final class WinningsScreenTrackerModule {
   public static final WinningsScreenTrackerModule instance = new WinningsScreenTrackerModule();

   private WinningsScreenTrackerModule() {
   }

   public final RoxAnalytics createScreenTracker() {
      return new BoomPageEventMappings();
   }
}
