/*
 * Hands the popup lifecycle callbacks to the dependency graph as a plain
 * ActivityLifecycleCallbacks by delegating to NetworkModule.
 */
package app.di2

import android.app.Application
import com.jaldavex.rgpd.lifecycle.RgpdPopupLifecycleCallbacks
import dagger.internal.Factory
import dagger.internal.Preconditions

abstract class LifecycleCallbacksModule : Factory<Application.ActivityLifecycleCallbacks> {
  public companion object {
    /**
     * Throws NullPointerException with the given message if the module call returns null;
     * otherwise it returns the same object that was passed in.
     */
    @JvmStatic
    public fun activityLifecycleCallbacks(popupLifecycleCallbacks: RgpdPopupLifecycleCallbacks): Application.ActivityLifecycleCallbacks =
        Preconditions.checkNotNull(NetworkModule.provideActivityLifecycleCallbacks(popupLifecycleCallbacks), "Cannot return null from a non-@Nullable @Provides method")
  }
}
