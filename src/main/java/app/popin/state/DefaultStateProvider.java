/*
 * Dagger factory with no dependencies: get and createState each return a new PopinStateHolder per
 * call. The private constructor leaves INSTANCE, which getInstance also returns, as the only
 * factory created here.
 */
package app.popin.state;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

public final class DefaultStateProvider implements Factory {
   public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();

   private DefaultStateProvider() {
   }

   public static final DefaultStateProvider getInstance() {
      return INSTANCE;
   }

   @NotNull
   public static final PopinStateHolder createState() {
      return new PopinStateHolder();
   }

   @Override
   @NotNull
   public PopinStateHolder get() {
      return createState();
   }
}
