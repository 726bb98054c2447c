/*
 * Returns the given ServerStateLifecycleCallbacks under the Application.ActivityLifecycleCallbacks
 * type through a static function that delegates to ServerStateModule and throws if that delegate
 * returns null.
 */
package app.serverstate.di

import android.app.Application
import com.jaldavex.serverstate.callbacks.ServerStateLifecycleCallbacks
import dagger.internal.Factory
import dagger.internal.Preconditions

abstract class ServerStateCallbacksModule : Factory<Application.ActivityLifecycleCallbacks> {
    companion object {
        @JvmStatic
        fun provideActivityLifecycleCallbacks(
            callbacks: ServerStateLifecycleCallbacks
        ): Application.ActivityLifecycleCallbacks =
            Preconditions.checkNotNull(ServerStateModule.provideActivityLifecycleCallbacks(callbacks),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
