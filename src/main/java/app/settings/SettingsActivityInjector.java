/*
 * Declares one inject call that takes a SettingsActivity instance.
 */
package app.settings;

import com.jaldavex.settings.ui.SettingsActivity;

public interface SettingsActivityInjector {

    void inject(SettingsActivity target);
}
