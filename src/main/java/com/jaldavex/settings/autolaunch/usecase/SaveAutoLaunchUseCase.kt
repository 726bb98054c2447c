/*
 * Suspending write that hands the given flag to the settings store in a single call and returns
 * nothing.
 */
package com.jaldavex.settings.autolaunch.usecase

import app.settings2.UserSettingsStore

class SaveAutoLaunchUseCase(
    private val jaldavexTvAutoLaunchPreferencesRepository: UserSettingsStore,
) {
    suspend fun saveAutoLaunchEnabled(enabled: Boolean) {
        jaldavexTvAutoLaunchPreferencesRepository.setSaveMobileDataEnabled(enabled)
    }
}
