/*
 * Exposes one initialize entry point taking an Application and a setup flag.
 */
package app.config

import android.app.Application

public object AppInitializer {
    public fun initialize(application: Application, performSetupWizard: Boolean) {}
}
