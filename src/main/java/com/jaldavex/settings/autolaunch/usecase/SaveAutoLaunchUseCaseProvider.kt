/*
 * Dagger factory for SaveAutoLaunchUseCase: create() wraps the store Provider, and each get()
 * builds a fresh use case through newInstance.
 */
package com.jaldavex.settings.autolaunch.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.settings2.UserSettingsStore

class SaveAutoLaunchUseCaseProvider(
    private val jaldavexTvAutoLaunchPreferencesRepository: Provider<UserSettingsStore>,
) : Factory<SaveAutoLaunchUseCase> {

    /**
     * Nothing is cached here, so two get() calls return two distinct use-case objects.
     */
    override fun get(): SaveAutoLaunchUseCase = newInstance(jaldavexTvAutoLaunchPreferencesRepository.get())

    companion object {
        @JvmStatic
        fun create(
            jaldavexTvAutoLaunchPreferencesRepository: Provider<UserSettingsStore>,
        ): SaveAutoLaunchUseCaseProvider = SaveAutoLaunchUseCaseProvider(jaldavexTvAutoLaunchPreferencesRepository)

        // Also usable without Dagger when a store is already at hand.
        fun newInstance(
            jaldavexTvAutoLaunchPreferencesRepository: UserSettingsStore,
        ): SaveAutoLaunchUseCase = SaveAutoLaunchUseCase(jaldavexTvAutoLaunchPreferencesRepository)
    }
}
