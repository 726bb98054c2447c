/*
 * javax.inject Provider singleton whose get creates a new ScreenService on each call, so callers
 * never share a service through it.
 */
package app.screens;

import javax.inject.Provider;

public final class ScreenProvider implements Provider {
   public static final ScreenProvider instance;

   static {
      instance = new ScreenProvider();
   }

   private ScreenProvider() {
   }

   public static final ScreenProvider getInstance() {
      return ScreenProvider.instance;
   }

   public static final ScreenService create() {
      return new ScreenService();
   }

   @Override
   public ScreenService get() {
      return ScreenProvider.create();
   }
}
