package reg.jaldavex.sport.di;

import android.app.Application;
import reg.jaldavex.sport.callbacks.LoginRedirectCallbacks;

public abstract class ActivityLifecycleCallbacksProvider implements n80.c_2 {
    /**
     * The callbacks are built around the LoginRedirectCallbacks that the caller passes in
     * directly.
     */
    public static Application.ActivityLifecycleCallbacks provideActivityLifecycleCallbacks(LoginRedirectCallbacks loginRedirectCallbacks) {
        return (Application.ActivityLifecycleCallbacks) n80.e_2.c(AppModule.instance.provideActivityLifecycleCallbacks(loginRedirectCallbacks));
    }
}
