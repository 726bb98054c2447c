package match.injection;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by the application; MatchInjectors casts the application context to it.
 */
public interface MatchInjectorProvider {
   @NotNull
   MatchInjector getMatchInjector();
}
