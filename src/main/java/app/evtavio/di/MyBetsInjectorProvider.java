package app.evtavio.di;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by the application; MyBetsInjectors casts the application to it.
 */
public interface MyBetsInjectorProvider {
   @NotNull
   MyBetsInjector getMyBetsInjector();
}
