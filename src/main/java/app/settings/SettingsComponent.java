/*
 * Exposes the injector whose inject method accepts a SettingsActivity.
 */
package app.settings;

public interface SettingsComponent {

    SettingsActivityInjector getSettingsInjector();
}
