/*
 * Creates JustifiedSelfExclusionViewModel instances from a context, an ExclusionAnalytics and an
 * ObserveExclusionsUseCase. The factory holds providers and resolves all three only when get is
 * called, then passes them to newInstance. Unlike the end-of-flow factory, no SavedStateHandle is
 * needed, so get takes no arguments. create wraps the providers in a new factory, and newInstance
 * builds the view model from resolved values.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import app.exclusion.ObserveExclusionsUseCase
import exclusion.analytics.ExclusionAnalytics
import inject.Provider

// Builds JustifiedSelfExclusionViewModel from injected providers.
class JustifiedSelfExclusionViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<ExclusionAnalytics>,
    private val getSelfExclusionReasonsUseCase: Provider<ObserveExclusionsUseCase>,
) {
    /**
     * A new view model is built on every call, and nothing is cached here.
     */
    fun get(): JustifiedSelfExclusionViewModel {
        return newInstance(
            appContext.get(),
            analyticsManager.get(),
            getSelfExclusionReasonsUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<ExclusionAnalytics>,
            getSelfExclusionReasonsUseCase: Provider<ObserveExclusionsUseCase>,
        ): JustifiedSelfExclusionViewModelFactory {
            return JustifiedSelfExclusionViewModelFactory(appContext, analyticsManager, getSelfExclusionReasonsUseCase)
        }

        fun newInstance(
            appContext: Context,
            analyticsManager: ExclusionAnalytics,
            getSelfExclusionReasonsUseCase: ObserveExclusionsUseCase,
        ): JustifiedSelfExclusionViewModel {
            return JustifiedSelfExclusionViewModel(
                appContext = appContext,
                analyticsManager = analyticsManager,
                getSelfExclusionReasonsUseCase = getSelfExclusionReasonsUseCase,
            )
        }
    }
}
