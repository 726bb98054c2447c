package com.jaldavex.settings.autolaunch.usecase

import preferences.BetclicTvAutoLaunchPreferences

class SetAutoLaunchUseCase(
    private val jaldavexTvAutoLaunchPreferencesRepository: BetclicTvAutoLaunchPreferences,
) {
    /**
     * Synchronous write; SaveAutoLaunchUseCase is the suspending way to store it.
     */
    fun setAutoLaunchEnabled(enabled: Boolean) {
        jaldavexTvAutoLaunchPreferencesRepository.setAutoLaunchEnabled(enabled)
    }
}
