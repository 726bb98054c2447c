/*
 * Holds a Provider for each injectable dependency of PromotionPresenter and resolves them only
 * when a presenter is requested. createPresenter pulls one instance from every provider. It hands
 * them, together with the caller's saved state and shared view model, to newInstance, which calls
 * the constructor in its parameter order. The static create is a plain constructor wrapper for
 * callers that expect a static entry point.
 */
package com.jaldavex.feature.zenvaza.ui.promotion

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.domain.usecase.OptInZenvazaChallengeUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory
import javax.inject.Provider

/**
 * Builds PromotionPresenter from injected providers plus two runtime arguments, savedStateHandle
 * and zenvazaViewModel, which cannot be injected ahead of time.
 */
class PromotionPresenterFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<ZenvazaAnalytics>,
    private val optInZenvazaChallengeUseCase: Provider<OptInZenvazaChallengeUseCase>,
    private val challengeAmountConverter: Provider<AmountStateFactory>,
) {
    /**
     * get() is called on every provider for each new presenter, so whether two presenters share a
     * dependency depends on how that provider is scoped.
     */
    fun createPresenter(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel,
    ): PromotionPresenter = newInstance(
        appContext.get(),
        savedStateHandle,
        zenvazaViewModel,
        analyticsManager.get(),
        optInZenvazaChallengeUseCase.get(),
        challengeAmountConverter.get(),
    )

    companion object {
        // JvmStatic exposes create as a static method to Java callers; it adds nothing beyond the
        // constructor call.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<ZenvazaAnalytics>,
            optInZenvazaChallengeUseCase: Provider<OptInZenvazaChallengeUseCase>,
            challengeAmountConverter: Provider<AmountStateFactory>,
        ): PromotionPresenterFactory = PromotionPresenterFactory(
            appContext,
            analyticsManager,
            optInZenvazaChallengeUseCase,
            challengeAmountConverter,
        )

        // Direct constructor call with already-resolved dependencies. Argument order must follow
        // the PromotionPresenter constructor, where savedStateHandle and zenvazaViewModel come
        // second and third.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            analyticsManager: ZenvazaAnalytics,
            optInZenvazaChallengeUseCase: OptInZenvazaChallengeUseCase,
            challengeAmountConverter: AmountStateFactory,
        ): PromotionPresenter = PromotionPresenter(
            appContext,
            savedStateHandle,
            zenvazaViewModel,
            analyticsManager,
            optInZenvazaChallengeUseCase,
            challengeAmountConverter,
        )
    }
}
