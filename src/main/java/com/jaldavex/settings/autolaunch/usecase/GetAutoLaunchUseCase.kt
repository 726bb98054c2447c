/*
 * Reads the auto-launch flag from the settings store on every call, without caching the result.
 */
package com.jaldavex.settings.autolaunch.usecase

import app.settings2.UserSettingsStore

class GetAutoLaunchUseCase(
    private val jaldavexTvAutoLaunchPreferencesRepository: UserSettingsStore,
) {
    fun isAutoLaunchEnabled(): Boolean = jaldavexTvAutoLaunchPreferencesRepository.isAutoLaunchEnabled()
}
