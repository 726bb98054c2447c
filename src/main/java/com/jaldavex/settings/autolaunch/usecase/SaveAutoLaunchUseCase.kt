package com.jaldavex.settings.autolaunch.usecase

import preferences.BetclicTvAutoLaunchPreferences

class SaveAutoLaunchUseCase(
    private val jaldavexTvAutoLaunchPreferencesRepository: BetclicTvAutoLaunchPreferences,
) {
    /**
     * Suspends until the repository save returns, so it must run inside a coroutine.
     */
    suspend fun saveAutoLaunchEnabled(enabled: Boolean) {
        jaldavexTvAutoLaunchPreferencesRepository.saveAutoLaunchEnabled(enabled)
    }
}
