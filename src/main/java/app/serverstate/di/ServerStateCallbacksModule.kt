package app.serverstate.di

import android.app.Application
import com.jaldavex.serverstate.callbacks.ServerStateLifecycleCallbacks
import n80.c_2
import dagger.internal.Preconditions

/**
 * This delegates to ServerStateModule, so changes to which callbacks are bound belong there, not
 * here.
 */
abstract class ServerStateCallbacksModule : c_2<Application.ActivityLifecycleCallbacks> {
    companion object {
        @JvmStatic
        fun provideActivityLifecycleCallbacks(
            callbacks: ServerStateLifecycleCallbacks
        ): Application.ActivityLifecycleCallbacks =
            Preconditions.checkNotNull(ServerStateModule.provideActivityLifecycleCallbacks(callbacks),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
