package com.jaldavex.feature.bettutorial.ui.mybetsstep

import android.content.Context
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import com.jaldavex.feature.bettutorial.ui.RegulationSteps
import com.jaldavex.feature.bettutorial.ui.TutorialDateFactory
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.DateFormatUtils
import presentation.MyBetsStepTabConverter
import register.RegisterHelper
import inject.Provider
import tutorial.analytics.TutorialAnalytics

/**
 * Holds providers rather than instances, so every view model built here gets its dependencies
 * resolved at build time, not when this factory is created.
 */
class EvtaVioStepDelegateFactory(
    private val appContext: Provider<Context>,
    private val evtaVioStepViewStateConverter: Provider<EvtaVioStepPreviewFactory>,
    private val dateFormatter: Provider<DateFormatUtils>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val tabProvider: Provider<RegulationSteps>,
    private val getDateFromTodayUseCase: Provider<TutorialDateFactory>,
    private val evtaVioStepTabConverter: Provider<MyBetsStepTabConverter>,
    private val registerHelper: Provider<RegisterHelper>,
    private val tutorialFirstBetManager: Provider<FirstBetTutorialManager>,
    private val tutoFirstBetAnalytics: Provider<TutorialAnalytics>
) {
    /**
     * Each call resolves all ten providers and returns a new EvtaVioStepViewModel. Nothing is
     * cached between calls.
     */
    fun build() = create(
        appContext.get(),
        evtaVioStepViewStateConverter.get(),
        dateFormatter.get(),
        currencyFormatter.get(),
        tabProvider.get(),
        getDateFromTodayUseCase.get(),
        evtaVioStepTabConverter.get(),
        registerHelper.get(),
        tutorialFirstBetManager.get(),
        tutoFirstBetAnalytics.get()
    )

    companion object {
        // This overload takes providers and builds the factory itself. The overload below takes
        // resolved instances and builds the view model, and Kotlin picks between them by parameter
        // types.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            evtaVioStepViewStateConverter: Provider<EvtaVioStepPreviewFactory>,
            dateFormatter: Provider<DateFormatUtils>,
            currencyFormatter: Provider<CurrencyFormatter>,
            tabProvider: Provider<RegulationSteps>,
            getDateFromTodayUseCase: Provider<TutorialDateFactory>,
            evtaVioStepTabConverter: Provider<MyBetsStepTabConverter>,
            registerHelper: Provider<RegisterHelper>,
            tutorialFirstBetManager: Provider<FirstBetTutorialManager>,
            tutoFirstBetAnalytics: Provider<TutorialAnalytics>
        ) = EvtaVioStepDelegateFactory(
            appContext,
            evtaVioStepViewStateConverter,
            dateFormatter,
            currencyFormatter,
            tabProvider,
            getDateFromTodayUseCase,
            evtaVioStepTabConverter,
            registerHelper,
            tutorialFirstBetManager,
            tutoFirstBetAnalytics
        )

        // Arguments are passed by position, so their order must stay in step with the
        // EvtaVioStepViewModel constructor's parameter order.
        fun create(
            appContext: Context,
            evtaVioStepViewStateConverter: EvtaVioStepPreviewFactory,
            dateFormatter: DateFormatUtils,
            currencyFormatter: CurrencyFormatter,
            tabProvider: RegulationSteps,
            getDateFromTodayUseCase: TutorialDateFactory,
            evtaVioStepTabConverter: MyBetsStepTabConverter,
            registerHelper: RegisterHelper,
            tutorialFirstBetManager: FirstBetTutorialManager,
            tutoFirstBetAnalytics: TutorialAnalytics
        ) = EvtaVioStepViewModel(
            appContext,
            evtaVioStepViewStateConverter,
            dateFormatter,
            currencyFormatter,
            tabProvider,
            getDateFromTodayUseCase,
            evtaVioStepTabConverter,
            registerHelper,
            tutorialFirstBetManager,
            tutoFirstBetAnalytics
        )
    }
}
