package com.jaldavex.settings.autolaunch.usecase

import preferences.BetclicTvAutoLaunchPreferences

class GetAutoLaunchUseCase(
    private val jaldavexTvAutoLaunchPreferencesRepository: BetclicTvAutoLaunchPreferences,
) {
    /**
     * Plain synchronous read; unlike saving, this call does not suspend.
     */
    fun isAutoLaunchEnabled(): Boolean = jaldavexTvAutoLaunchPreferencesRepository.isAutoLaunchEnabled()
}
