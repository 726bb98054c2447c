package com.jaldavex.settings.autolaunch.usecase

import kotlinx.coroutines.rx2.rxSingle
import preferences.BetclicTvAutoLaunchPreferences

class SyncAutoLaunchUseCase(
    private val jaldavexTvAutoLaunchPreferencesRepository: BetclicTvAutoLaunchPreferences,
) {
    /**
     * The Single is cold, so the suspending sync starts only on subscription.
     */
    fun syncAutoLaunch() = rxSingle { jaldavexTvAutoLaunchPreferencesRepository.syncAutoLaunch() }
}
