/*
 * Singleton module with one factory method, which builds a new AnalyticsEventRegistry on each call
 * and returns it as a RoxAnalytics tracker.
 */
package analytics.rox2;

import app.analytics.events2.AnalyticsEventRegistry;
import com.jaldavex.analytics.rox.RoxAnalytics;

public final class RoxAnalyticsModule {
   public static final RoxAnalyticsModule instance = new RoxAnalyticsModule();

   private RoxAnalyticsModule() {
   }

   public final RoxAnalytics createAnalyticsTracker() {
      return new AnalyticsEventRegistry();
   }
}
