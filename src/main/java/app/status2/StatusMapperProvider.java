/*
 * Shared Provider instance whose get and create each build a new StatusMapper. Since StatusMapper
 * holds no state, the separate objects behave identically.
 */
package app.status2;

import javax.inject.Provider;

public final class StatusMapperProvider implements Provider {
   public static final StatusMapperProvider instance;

   static {
      instance = new StatusMapperProvider();
   }

   private StatusMapperProvider() {
   }

   public static final StatusMapperProvider getInstance() {
      return StatusMapperProvider.instance;
   }

   public static final StatusMapper create() {
      return new StatusMapper();
   }

   @Override
   public StatusMapper get() {
      return StatusMapperProvider.create();
   }
}
