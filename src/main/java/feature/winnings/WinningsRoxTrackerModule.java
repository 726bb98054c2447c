/*
 * Singleton module with one factory method, which creates a new WinningEventMappings on each call
 * and returns it as the RoxAnalytics tracker.
 */
package feature.winnings;

import app.winning.analytics.WinningEventMappings;
import com.jaldavex.analytics.rox.RoxAnalytics;

public final class WinningsRoxTrackerModule {
   public static final WinningsRoxTrackerModule instance = new WinningsRoxTrackerModule();

   private WinningsRoxTrackerModule() {
   }

   public final RoxAnalytics createWinningsTracker() {
      return new WinningEventMappings();
   }
}
