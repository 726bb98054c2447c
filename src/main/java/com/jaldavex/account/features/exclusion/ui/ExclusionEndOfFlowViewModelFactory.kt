/*
 * Creates ExclusionEndOfFlowViewModel instances for a given SavedStateHandle. The factory keeps
 * providers rather than values, and get resolves the context and the logout use case from them on
 * each call. It then hands them, with the handle, to newInstance. create is a static entry point
 * that only wraps the two providers, and newInstance builds the view model directly from
 * dependencies that are already resolved.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.exclusion.LogoutUseCase
import inject.Provider

// Builds ExclusionEndOfFlowViewModel from injected providers and a SavedStateHandle.
class ExclusionEndOfFlowViewModelFactory(
    private val appContext: Provider<Context>,
    private val finishSelfExclusionFlowUseCase: Provider<LogoutUseCase>,
) {
    /**
     * The providers are resolved here, when a view model is built, not when the factory is
     * constructed.
     */
    fun get(savedStateHandle: SavedStateHandle): ExclusionEndOfFlowViewModel {
        return newInstance(
            appContext.get(),
            savedStateHandle,
            finishSelfExclusionFlowUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            finishSelfExclusionFlowUseCase: Provider<LogoutUseCase>,
        ): ExclusionEndOfFlowViewModelFactory {
            return ExclusionEndOfFlowViewModelFactory(appContext, finishSelfExclusionFlowUseCase)
        }

        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            finishSelfExclusionFlowUseCase: LogoutUseCase,
        ): ExclusionEndOfFlowViewModel {
            return ExclusionEndOfFlowViewModel(
                appContext = appContext,
                savedStateHandle = savedStateHandle,
                finishSelfExclusionFlowUseCase = finishSelfExclusionFlowUseCase,
            )
        }
    }
}
