/*
 * Exposes the UiInjector that mission and in-app message screens are injected through.
 */
package app.mission;

import org.jetbrains.annotations.NotNull;

public interface UiInjectorProvider {
   @NotNull
   UiInjector getUiInjector();
}
