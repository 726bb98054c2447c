package com.jaldavex.feature.supersub.ui.onboarding

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import n90.a_2
import valriren.RefreshUseCase

/**
 * Holds a_2 wrappers and calls get() on each of them every time a view model is built, not when
 * the factory is constructed.
 */
internal class SuperSubOnboardingViewModelFactory(
    private val appContext: a_2<Context>,
    private val consumeSuperSubOnboardingUseCase: a_2<RefreshUseCase>,
) {
    fun createViewModel(savedStateHandle: SavedStateHandle): SuperSubOnboardingViewModel {
        return createViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            consumeSuperSubOnboardingUseCase = consumeSuperSubOnboardingUseCase.get(),
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers.
         */
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            consumeSuperSubOnboardingUseCase: a_2<RefreshUseCase>,
        ): SuperSubOnboardingViewModelFactory {
            return SuperSubOnboardingViewModelFactory(
                appContext = appContext,
                consumeSuperSubOnboardingUseCase = consumeSuperSubOnboardingUseCase,
            )
        }

        /**
         * Takes dependencies that are already resolved. The app context goes in as the view
         * model's application argument.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            consumeSuperSubOnboardingUseCase: RefreshUseCase,
        ): SuperSubOnboardingViewModel {
            return SuperSubOnboardingViewModel(
                appContext = appContext,
                savedStateHandle = savedStateHandle,
                consumeSuperSubOnboardingUseCase = consumeSuperSubOnboardingUseCase,
            )
        }
    }
}
