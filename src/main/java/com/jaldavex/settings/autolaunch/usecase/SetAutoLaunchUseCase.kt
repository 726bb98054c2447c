/*
 * Blocking, non-suspending write that forwards the flag to the store's auto-launch setter and
 * returns nothing.
 */
package com.jaldavex.settings.autolaunch.usecase

import app.settings2.UserSettingsStore

class SetAutoLaunchUseCase(
    private val jaldavexTvAutoLaunchPreferencesRepository: UserSettingsStore,
) {
    fun setAutoLaunchEnabled(enabled: Boolean) {
        jaldavexTvAutoLaunchPreferencesRepository.setAutoLaunchEnabled(enabled)
    }
}
