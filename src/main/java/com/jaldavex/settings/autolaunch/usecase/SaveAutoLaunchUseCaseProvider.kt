package com.jaldavex.settings.autolaunch.usecase

import dagger.internal.Factory
import javax.inject.Provider
import preferences.BetclicTvAutoLaunchPreferences

class SaveAutoLaunchUseCaseProvider(
    private val jaldavexTvAutoLaunchPreferencesRepository: Provider<BetclicTvAutoLaunchPreferences>,
) : Factory<SaveAutoLaunchUseCase> {

    /**
     * Every get() resolves the Provider again and returns a new use case.
     */
    override fun get(): SaveAutoLaunchUseCase = newInstance(jaldavexTvAutoLaunchPreferencesRepository.get())

    companion object {
        // @JvmStatic lets Java code call create directly on the class.
        @JvmStatic
        fun create(
            jaldavexTvAutoLaunchPreferencesRepository: Provider<BetclicTvAutoLaunchPreferences>,
        ): SaveAutoLaunchUseCaseProvider = SaveAutoLaunchUseCaseProvider(jaldavexTvAutoLaunchPreferencesRepository)

        // Constructs from an already-resolved preferences instance, so no Provider lookup happens.
        fun newInstance(
            jaldavexTvAutoLaunchPreferencesRepository: BetclicTvAutoLaunchPreferences,
        ): SaveAutoLaunchUseCase = SaveAutoLaunchUseCase(jaldavexTvAutoLaunchPreferencesRepository)
    }
}
