/*
 * Injection entry points for the splash screen and its three alternative screens (error,
 * unsupported version and incompatible build), each taking its own activity type. An
 * implementation is obtained through SplashInjectorProvider.
 */
package feature.splash.injection;

import com.jaldavex.feature.splash.ui.SplashActivity;
import com.jaldavex.feature.splash.ui.error.SplashErrorActivity;
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildActivity;
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivity;

import org.jetbrains.annotations.NotNull;

public interface SplashInjector {
   void injectSplashError(@NotNull SplashErrorActivity activity);

   void injectNotSupported(@NotNull NotSupportedVersionActivity activity);

   void injectSplash(@NotNull SplashActivity activity);

   void injectIncompatibleBuild(@NotNull IncompatibleBuildActivity activity);
}
