/*
 * Holds only a static helper: it passes a LoginRedirectCallbacks to
 * AppModule.provideActivityLifecycleCallbacks and returns the result, throwing
 * NullPointerException if the module returns null.
 */
package reg.jaldavex.sport.di;

import android.app.Application;
import reg.jaldavex.sport.callbacks.LoginRedirectCallbacks;

public abstract class ActivityLifecycleCallbacksProvider implements dagger.internal.Factory {
    public static Application.ActivityLifecycleCallbacks provideActivityLifecycleCallbacks(LoginRedirectCallbacks loginRedirectCallbacks) {
        return (Application.ActivityLifecycleCallbacks) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideActivityLifecycleCallbacks(loginRedirectCallbacks));
    }
}
