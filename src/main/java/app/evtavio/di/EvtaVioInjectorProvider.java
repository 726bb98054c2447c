package app.evtavio.di;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by the application; EvtaVioInjectors casts the application to it.
 */
public interface EvtaVioInjectorProvider {
   @NotNull
   EvtaVioInjector getEvtaVioInjector();
}
