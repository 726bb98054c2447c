package com.jaldavex.settings.autolaunch.usecase

import dagger.internal.Factory
import javax.inject.Provider
import preferences.BetclicTvAutoLaunchPreferences

class SetAutoLaunchUseCaseProvider(
    private val jaldavexTvAutoLaunchPreferencesRepository: Provider<BetclicTvAutoLaunchPreferences>,
) : Factory<SetAutoLaunchUseCase> {

    /**
     * Resolves the Provider on every call, so use cases are never reused.
     */
    override fun get(): SetAutoLaunchUseCase = newInstance(jaldavexTvAutoLaunchPreferencesRepository.get())

    companion object {
        // @JvmStatic makes create callable from Java without the Companion reference.
        @JvmStatic
        fun create(
            jaldavexTvAutoLaunchPreferencesRepository: Provider<BetclicTvAutoLaunchPreferences>,
        ): SetAutoLaunchUseCaseProvider = SetAutoLaunchUseCaseProvider(jaldavexTvAutoLaunchPreferencesRepository)

        // Takes a resolved preferences instance directly instead of going through the Provider.
        fun newInstance(
            jaldavexTvAutoLaunchPreferencesRepository: BetclicTvAutoLaunchPreferences,
        ): SetAutoLaunchUseCase = SetAutoLaunchUseCase(jaldavexTvAutoLaunchPreferencesRepository)
    }
}
