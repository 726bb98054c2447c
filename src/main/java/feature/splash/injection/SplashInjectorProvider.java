/*
 * Exposes the SplashInjector that the splash activities are injected through.
 */
package feature.splash.injection;

import org.jetbrains.annotations.NotNull;

public interface SplashInjectorProvider {
   @NotNull
   SplashInjector getSplashInjector();
}
