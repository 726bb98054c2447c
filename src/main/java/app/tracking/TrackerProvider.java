/*
 * Shared Provider instance that builds a new BoostedOddsUpdater on each get or create call;
 * nothing is cached, so each injection gets its own updater.
 */
package app.tracking;

import javax.inject.Provider;

public final class TrackerProvider implements Provider {
   public static final TrackerProvider instance;

   static {
      instance = new TrackerProvider();
   }

   private TrackerProvider() {
   }

   public static final TrackerProvider getInstance() {
      return TrackerProvider.instance;
   }

   public static final BoostedOddsUpdater create() {
      return new BoostedOddsUpdater();
   }

   @Override
   public BoostedOddsUpdater get() {
      return TrackerProvider.create();
   }
}
