/*
 * Builds SuperSubOnboardingViewModel instances from injected providers. The instance method
 * resolves the context and the use case, then hands them to the companion createViewModel, which
 * only calls the view model's constructor. The static create method is the entry point for
 * building the factory from its providers.
 */
package com.jaldavex.feature.supersub.ui.onboarding

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider
import valriren.RefreshUseCase

/**
 * Holds Provider wrappers and calls get() on each of them every time a view model is built, not when
 * the factory is constructed.
 */
internal class SuperSubOnboardingViewModelFactory(
    private val appContext: Provider<Context>,
    private val consumeSuperSubOnboardingUseCase: Provider<RefreshUseCase>,
) {
    /**
     * The SavedStateHandle comes in on each call because it belongs to the view model being built,
     * while the other two dependencies come from the providers.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): SuperSubOnboardingViewModel {
        return createViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            consumeSuperSubOnboardingUseCase = consumeSuperSubOnboardingUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            consumeSuperSubOnboardingUseCase: Provider<RefreshUseCase>,
        ): SuperSubOnboardingViewModelFactory {
            return SuperSubOnboardingViewModelFactory(
                appContext = appContext,
                consumeSuperSubOnboardingUseCase = consumeSuperSubOnboardingUseCase,
            )
        }

        /**
         * Taking resolved dependencies lets callers build a view model without a factory instance
         * or providers.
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
