/*
 * Exposes a store read as a lazy RxJava 2 Single, so the read runs once per subscription.
 */
package com.jaldavex.settings.autolaunch.usecase

import kotlinx.coroutines.rx2.rxSingle
import app.settings2.UserSettingsStore

/**
 * Holds the store and defers every read until a Single is subscribed.
 */
class SyncAutoLaunchUseCase(
    private val jaldavexTvAutoLaunchPreferencesRepository: UserSettingsStore,
) {
    /**
     * Nothing runs until subscription; any exception from the read reaches the subscriber as an
     * error.
     */
    fun syncAutoLaunch() = rxSingle { jaldavexTvAutoLaunchPreferencesRepository.isSaveMobileDataEnabled() }
}
