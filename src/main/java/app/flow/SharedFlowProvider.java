/*
 * Dagger factory singleton whose get and newInstance each build a new SharedFlowHolder, so every
 * injection gets its own flow.
 */
package app.flow;

import dagger.internal.Factory;

public final class SharedFlowProvider implements Factory {
   public static final SharedFlowProvider INSTANCE = new SharedFlowProvider();

   public static final SharedFlowProvider getInstance() {
      return INSTANCE;
   }

   public static final SharedFlowHolder newInstance() {
      return new SharedFlowHolder();
   }

   @Override
   public SharedFlowHolder get() {
      return newInstance();
   }

   private SharedFlowProvider() {
   }
}
