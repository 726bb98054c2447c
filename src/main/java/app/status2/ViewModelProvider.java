/*
 * Shared Provider instance whose get delegates to create, building a new SharedBetEventMapper on
 * every call rather than caching one; getInstance returns the same provider.
 */
package app.status2;

import javax.inject.Provider;

public final class ViewModelProvider implements Provider {
   public static final ViewModelProvider instance;

   static {
      instance = new ViewModelProvider();
   }

   private ViewModelProvider() {
   }

   public static final ViewModelProvider getInstance() {
      return ViewModelProvider.instance;
   }

   public static final SharedBetEventMapper create() {
      return new SharedBetEventMapper();
   }

   @Override
   public SharedBetEventMapper get() {
      return ViewModelProvider.create();
   }
}
