/*
 * Builds BetTutorialPopularStepViewModel instances by combining eight injected dependencies with a
 * header view model supplied by the caller. The class holds a Provider for each dependency and
 * resolves them only when a view model is requested, so constructing the factory pulls nothing.
 * Its companion offers a static create that wires the providers into a new factory, and a
 * createViewModel that takes already resolved values and calls the view model constructor
 * directly.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import android.content.Context
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.feature.bettutorial.ui.RegulationSteps
import com.jaldavex.feature.bettutorial.ui.TutorialBannerFactory
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.toolbar.MainHeaderViewModel
import registration.RegisterHelper
import galsavex.presentation.BetSlipModelFactory
import tutorial.analytics.TutorialAnalytics

/**
 * Each field is a Provider, not the dependency itself, and nothing is cached here, so every
 * createViewModel call asks each provider again.
 */
class PopularStepViewModelDelegateFactory(
    private val context: javax.inject.Provider<Context>,
    private val betSlipTutorialConverter: javax.inject.Provider<BetSlipModelFactory>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val clearBetSlipUseCase: javax.inject.Provider<BetSlipClearer>,
    private val tutorialProvider: javax.inject.Provider<TutorialBannerFactory>,
    private val tabProvider: javax.inject.Provider<RegulationSteps>,
    private val tutoFirstBetAnalytics: javax.inject.Provider<TutorialAnalytics>,
    private val registerHelper: javax.inject.Provider<RegisterHelper>,
) {

    /**
     * Resolves all eight providers in field order and passes the results, with the caller's header
     * view model last, to the companion createViewModel. Whether two view models share a
     * dependency depends on how each provider is bound.
     */
    fun createViewModel(headerViewModel: MainHeaderViewModel): BetTutorialPopularStepViewModel = createViewModel(
        context.get(),
        betSlipTutorialConverter.get(),
        currencyFormatter.get(),
        clearBetSlipUseCase.get(),
        tutorialProvider.get(),
        tabProvider.get(),
        tutoFirstBetAnalytics.get(),
        registerHelper.get(),
        headerViewModel
    )

    companion object {
        // @JvmStatic lets Java callers use create as a static method as well as through the
        // companion.
        @JvmStatic
        fun create(
            context: javax.inject.Provider<Context>,
            betSlipTutorialConverter: javax.inject.Provider<BetSlipModelFactory>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            clearBetSlipUseCase: javax.inject.Provider<BetSlipClearer>,
            tutorialProvider: javax.inject.Provider<TutorialBannerFactory>,
            tabProvider: javax.inject.Provider<RegulationSteps>,
            tutoFirstBetAnalytics: javax.inject.Provider<TutorialAnalytics>,
            registerHelper: javax.inject.Provider<RegisterHelper>,
        ): PopularStepViewModelDelegateFactory = PopularStepViewModelDelegateFactory(
            context,
            betSlipTutorialConverter,
            currencyFormatter,
            clearBetSlipUseCase,
            tutorialProvider,
            tabProvider,
            tutoFirstBetAnalytics,
            registerHelper,
        )

        // Takes resolved values instead of providers, so it can be called without any injection
        // setup. It builds a new view model on each call.
        fun createViewModel(
            context: Context,
            betSlipTutorialConverter: BetSlipModelFactory,
            currencyFormatter: CurrencyFormatter,
            clearBetSlipUseCase: BetSlipClearer,
            tutorialProvider: TutorialBannerFactory,
            tabProvider: RegulationSteps,
            tutoFirstBetAnalytics: TutorialAnalytics,
            registerHelper: RegisterHelper,
            headerViewModel: MainHeaderViewModel
        ): BetTutorialPopularStepViewModel = BetTutorialPopularStepViewModel(
            context,
            betSlipTutorialConverter,
            currencyFormatter,
            clearBetSlipUseCase,
            tutorialProvider,
            tabProvider,
            tutoFirstBetAnalytics,
            registerHelper,
            headerViewModel
        )
    }
}
