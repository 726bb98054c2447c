package app.limits.di;

import com.jaldavex.limits.ui.LimitsActivity;

/**
 * Injector entry point of the limits screens that the root component implements.
 */
public interface LimitsInjector {
    void inject(LimitsActivity activity);
}
