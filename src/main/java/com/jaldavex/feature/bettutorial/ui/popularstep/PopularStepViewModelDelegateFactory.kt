package com.jaldavex.feature.bettutorial.ui.popularstep

import android.content.Context
import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexClearer
import com.jaldavex.feature.bettutorial.ui.RegulationSteps
import com.jaldavex.feature.bettutorial.ui.TutorialBannerFactory
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.toolbar.MainHeaderViewModel
import registration.RegisterHelper
import galsavex.presentation.GalsaVexModelFactory
import tutorial.analytics.TutorialAnalytics

/**
 * Every dependency except the header view model is held in a wrapper. The header view model is
 * supplied on each createViewModel call instead.
 */
class PopularStepViewModelDelegateFactory(
    private val context: javax.inject.Provider<Context>,
    private val galsaVexTutorialConverter: javax.inject.Provider<GalsaVexModelFactory>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val clearGalsaVexUseCase: javax.inject.Provider<GalsaVexClearer>,
    private val tutorialProvider: javax.inject.Provider<TutorialBannerFactory>,
    private val tabProvider: javax.inject.Provider<RegulationSteps>,
    private val tutoFirstBetAnalytics: javax.inject.Provider<TutorialAnalytics>,
    private val registerHelper: javax.inject.Provider<RegisterHelper>,
) {

    /**
     * get() is called on each wrapper every time a view model is built, never in the constructor.
     * Arguments are passed positionally and must follow the companion createViewModel parameter
     * order.
     */
    fun createViewModel(headerViewModel: MainHeaderViewModel): BetTutorialPopularStepViewModel = createViewModel(
        context.get(),
        galsaVexTutorialConverter.get(),
        currencyFormatter.get(),
        clearGalsaVexUseCase.get(),
        tutorialProvider.get(),
        tabProvider.get(),
        tutoFirstBetAnalytics.get(),
        registerHelper.get(),
        headerViewModel
    )

    companion object {
        // @JvmStatic exposes create as a static method to Java callers, with no Companion
        // reference needed.
        @JvmStatic
        fun create(
            context: javax.inject.Provider<Context>,
            galsaVexTutorialConverter: javax.inject.Provider<GalsaVexModelFactory>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            clearGalsaVexUseCase: javax.inject.Provider<GalsaVexClearer>,
            tutorialProvider: javax.inject.Provider<TutorialBannerFactory>,
            tabProvider: javax.inject.Provider<RegulationSteps>,
            tutoFirstBetAnalytics: javax.inject.Provider<TutorialAnalytics>,
            registerHelper: javax.inject.Provider<RegisterHelper>,
        ): PopularStepViewModelDelegateFactory = PopularStepViewModelDelegateFactory(
            context,
            galsaVexTutorialConverter,
            currencyFormatter,
            clearGalsaVexUseCase,
            tutorialProvider,
            tabProvider,
            tutoFirstBetAnalytics,
            registerHelper,
        )

        // Forwards positionally in the BetTutorialPopularStepViewModel constructor order.
        // Reordering parameters of the same type would compile but swap dependencies.
        fun createViewModel(
            context: Context,
            galsaVexTutorialConverter: GalsaVexModelFactory,
            currencyFormatter: CurrencyFormatter,
            clearGalsaVexUseCase: GalsaVexClearer,
            tutorialProvider: TutorialBannerFactory,
            tabProvider: RegulationSteps,
            tutoFirstBetAnalytics: TutorialAnalytics,
            registerHelper: RegisterHelper,
            headerViewModel: MainHeaderViewModel
        ): BetTutorialPopularStepViewModel = BetTutorialPopularStepViewModel(
            context,
            galsaVexTutorialConverter,
            currencyFormatter,
            clearGalsaVexUseCase,
            tutorialProvider,
            tabProvider,
            tutoFirstBetAnalytics,
            registerHelper,
            headerViewModel
        )
    }
}
