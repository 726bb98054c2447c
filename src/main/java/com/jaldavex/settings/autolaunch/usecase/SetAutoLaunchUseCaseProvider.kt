/*
 * Dagger factory for SetAutoLaunchUseCase that defers fetching the settings store until get() is
 * called, then wraps it in a new use case.
 */
package com.jaldavex.settings.autolaunch.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.settings2.UserSettingsStore

class SetAutoLaunchUseCaseProvider(
    private val jaldavexTvAutoLaunchPreferencesRepository: Provider<UserSettingsStore>,
) : Factory<SetAutoLaunchUseCase> {

    /**
     * Every call fetches the store and constructs a new use case; no instance is reused.
     */
    override fun get(): SetAutoLaunchUseCase = newInstance(jaldavexTvAutoLaunchPreferencesRepository.get())

    companion object {
        @JvmStatic
        fun create(
            jaldavexTvAutoLaunchPreferencesRepository: Provider<UserSettingsStore>,
        ): SetAutoLaunchUseCaseProvider = SetAutoLaunchUseCaseProvider(jaldavexTvAutoLaunchPreferencesRepository)

        // Shared construction path that get() also goes through.
        fun newInstance(
            jaldavexTvAutoLaunchPreferencesRepository: UserSettingsStore,
        ): SetAutoLaunchUseCase = SetAutoLaunchUseCase(jaldavexTvAutoLaunchPreferencesRepository)
    }
}
