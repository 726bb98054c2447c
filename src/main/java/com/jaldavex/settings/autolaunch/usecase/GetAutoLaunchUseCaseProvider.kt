/*
 * Dagger factory for GetAutoLaunchUseCase that keeps only a Provider of the settings store and
 * builds a new use case on each get().
 */
package com.jaldavex.settings.autolaunch.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.settings2.UserSettingsStore

class GetAutoLaunchUseCaseProvider(
    private val jaldavexTvAutoLaunchPreferencesRepository: Provider<UserSettingsStore>,
) : Factory<GetAutoLaunchUseCase> {

    /**
     * Resolves the store at call time, so each instance gets whatever the store binding's scope
     * yields.
     */
    override fun get(): GetAutoLaunchUseCase = newInstance(jaldavexTvAutoLaunchPreferencesRepository.get())

    companion object {
        @JvmStatic
        fun create(
            jaldavexTvAutoLaunchPreferencesRepository: Provider<UserSettingsStore>,
        ): GetAutoLaunchUseCaseProvider = GetAutoLaunchUseCaseProvider(jaldavexTvAutoLaunchPreferencesRepository)

        // Builds directly from a ready store, skipping the Provider.
        fun newInstance(
            jaldavexTvAutoLaunchPreferencesRepository: UserSettingsStore,
        ): GetAutoLaunchUseCase = GetAutoLaunchUseCase(jaldavexTvAutoLaunchPreferencesRepository)
    }
}
