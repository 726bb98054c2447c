/*
 * Returns the given AlraDorCallbacks unchanged, typed as activity lifecycle callbacks.
 */
package alrador.di

import android.app.Application
import com.jaldavex.alrador.callbacks.AlraDorCallbacks

object AlraDorCallbacksProvider {
    fun provideCallbacks(callbacks: AlraDorCallbacks): Application.ActivityLifecycleCallbacks = callbacks
}
