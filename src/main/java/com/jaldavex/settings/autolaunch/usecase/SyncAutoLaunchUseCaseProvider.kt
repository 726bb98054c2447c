/*
 * Dagger factory for SyncAutoLaunchUseCase: it holds the store Provider and produces a new use
 * case, and so a new store lookup, per get().
 */
package com.jaldavex.settings.autolaunch.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.settings2.UserSettingsStore

class SyncAutoLaunchUseCaseProvider(
    private val jaldavexTvAutoLaunchPreferencesRepository: Provider<UserSettingsStore>,
) : Factory<SyncAutoLaunchUseCase> {

    /**
     * Uses newInstance so that Dagger-built and hand-built instances are created the same way.
     */
    override fun get(): SyncAutoLaunchUseCase = newInstance(jaldavexTvAutoLaunchPreferencesRepository.get())

    companion object {
        @JvmStatic
        fun create(
            jaldavexTvAutoLaunchPreferencesRepository: Provider<UserSettingsStore>,
        ): SyncAutoLaunchUseCaseProvider = SyncAutoLaunchUseCaseProvider(jaldavexTvAutoLaunchPreferencesRepository)

        // Takes an already resolved store instead of a Provider.
        fun newInstance(
            jaldavexTvAutoLaunchPreferencesRepository: UserSettingsStore,
        ): SyncAutoLaunchUseCase = SyncAutoLaunchUseCase(jaldavexTvAutoLaunchPreferencesRepository)
    }
}
