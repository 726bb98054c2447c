/*
 * Builds OptInViewModel instances by joining injected dependencies, held as Providers, with the
 * two arguments known only at runtime: the SavedStateHandle and the parent ZenvazaViewModel.
 * newInstance builds this factory from providers. get resolves every provider and passes all seven
 * values to createOptIn, which calls the constructor.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.domain.usecase.OptInZenvazaChallengeUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.sdk.helpers.Clock
import javax.inject.Provider

class OptInViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val optInZenvazaChallengeUseCase: Provider<OptInZenvazaChallengeUseCase>,
    private val converter: Provider<OptInViewStateMapper>,
    private val nowProvider: Provider<Clock>,
    private val analyticsManager: Provider<ZenvazaAnalytics>
) {
    /**
     * Each call asks every provider again, so whether two view models share a use case, mapper,
     * clock or analytics object depends on how those providers are scoped.
     */
    fun get(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): OptInViewModel =
        OptInViewModelDelegateFactory.createOptIn(
            appContext.get(),
            savedStateHandle,
            zenvazaViewModel,
            optInZenvazaChallengeUseCase.get(),
            converter.get(),
            nowProvider.get(),
            analyticsManager.get()
        )

    companion object {
        // JvmStatic lets Java callers reach this as a static method on the class.
        @JvmStatic
        fun newInstance(
            appContext: Provider<Context>,
            optInZenvazaChallengeUseCase: Provider<OptInZenvazaChallengeUseCase>,
            converter: Provider<OptInViewStateMapper>,
            nowProvider: Provider<Clock>,
            analyticsManager: Provider<ZenvazaAnalytics>
        ) = OptInViewModelDelegateFactory(
            appContext,
            optInZenvazaChallengeUseCase,
            converter,
            nowProvider,
            analyticsManager
        )

        // Passes the arguments in the same order that the OptInViewModel constructor declares
        // them.
        fun createOptIn(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            optInZenvazaChallengeUseCase: OptInZenvazaChallengeUseCase,
            converter: OptInViewStateMapper,
            nowProvider: Clock,
            analyticsManager: ZenvazaAnalytics
        ): OptInViewModel = OptInViewModel(
            appContext,
            savedStateHandle,
            zenvazaViewModel,
            optInZenvazaChallengeUseCase,
            converter,
            nowProvider,
            analyticsManager
        )
    }
}
