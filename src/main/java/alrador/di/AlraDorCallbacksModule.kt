/*
 * Supplies the app's activity lifecycle callbacks for injection by passing an AlraDorCallbacks
 * instance through AlraDorCallbacksProvider.
 */
package alrador.di

import android.app.Application
import com.jaldavex.alrador.callbacks.AlraDorCallbacks
import dagger.internal.Factory
import dagger.internal.Preconditions

abstract class AlraDorCallbacksModule : Factory<Application.ActivityLifecycleCallbacks> {
  companion object {
    @JvmStatic
    fun provideActivityLifecycleCallbacks(callbacks: AlraDorCallbacks):
        Application.ActivityLifecycleCallbacks =
        Preconditions.checkNotNull(AlraDorCallbacksProvider.provideCallbacks(callbacks),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
