/*
 * Builds the my bets step view model from ten injected providers. The instance keeps the
 * providers. build() resolves each one with get() at call time and passes the values to the
 * companion's plain create overload, which constructs MyBetsStepViewModel. The companion's
 * provider overload, marked @JvmStatic, builds only the factory itself. The two create overloads
 * therefore return different types and are told apart by their parameter types.
 */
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
 * Each dependency is wrapped in a Provider, so nothing is resolved until build() runs.
 */
class MyBetsStepDelegateFactory(
    private val appContext: Provider<Context>,
    private val myBetsStepViewStateConverter: Provider<MyBetsStepPreviewFactory>,
    private val dateFormatter: Provider<DateFormatUtils>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val tabProvider: Provider<RegulationSteps>,
    private val getDateFromTodayUseCase: Provider<TutorialDateFactory>,
    private val myBetsStepTabConverter: Provider<MyBetsStepTabConverter>,
    private val registerHelper: Provider<RegisterHelper>,
    private val tutorialFirstBetManager: Provider<FirstBetTutorialManager>,
    private val tutoFirstBetAnalytics: Provider<TutorialAnalytics>
) {
    /**
     * Each call reads every provider again and returns a new view model. The arguments keep the
     * view model constructor's order, and since all ten types differ, a swapped pair would not
     * compile.
     */
    fun build() = create(
        appContext.get(),
        myBetsStepViewStateConverter.get(),
        dateFormatter.get(),
        currencyFormatter.get(),
        tabProvider.get(),
        getDateFromTodayUseCase.get(),
        myBetsStepTabConverter.get(),
        registerHelper.get(),
        tutorialFirstBetManager.get(),
        tutoFirstBetAnalytics.get()
    )

    companion object {
        // @JvmStatic lets Java code call this overload on the class itself. The plain overload
        // below lacks it, so Java reaches that one only through Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            myBetsStepViewStateConverter: Provider<MyBetsStepPreviewFactory>,
            dateFormatter: Provider<DateFormatUtils>,
            currencyFormatter: Provider<CurrencyFormatter>,
            tabProvider: Provider<RegulationSteps>,
            getDateFromTodayUseCase: Provider<TutorialDateFactory>,
            myBetsStepTabConverter: Provider<MyBetsStepTabConverter>,
            registerHelper: Provider<RegisterHelper>,
            tutorialFirstBetManager: Provider<FirstBetTutorialManager>,
            tutoFirstBetAnalytics: Provider<TutorialAnalytics>
        ) = MyBetsStepDelegateFactory(
            appContext,
            myBetsStepViewStateConverter,
            dateFormatter,
            currencyFormatter,
            tabProvider,
            getDateFromTodayUseCase,
            myBetsStepTabConverter,
            registerHelper,
            tutorialFirstBetManager,
            tutoFirstBetAnalytics
        )

        // build() calls this overload with resolved values, and it returns the view model rather
        // than a factory.
        fun create(
            appContext: Context,
            myBetsStepViewStateConverter: MyBetsStepPreviewFactory,
            dateFormatter: DateFormatUtils,
            currencyFormatter: CurrencyFormatter,
            tabProvider: RegulationSteps,
            getDateFromTodayUseCase: TutorialDateFactory,
            myBetsStepTabConverter: MyBetsStepTabConverter,
            registerHelper: RegisterHelper,
            tutorialFirstBetManager: FirstBetTutorialManager,
            tutoFirstBetAnalytics: TutorialAnalytics
        ) = MyBetsStepViewModel(
            appContext,
            myBetsStepViewStateConverter,
            dateFormatter,
            currencyFormatter,
            tabProvider,
            getDateFromTodayUseCase,
            myBetsStepTabConverter,
            registerHelper,
            tutorialFirstBetManager,
            tutoFirstBetAnalytics
        )
    }
}
