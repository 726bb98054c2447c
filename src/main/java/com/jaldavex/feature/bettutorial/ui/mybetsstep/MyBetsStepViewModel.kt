/*
 * Drives the my bets tutorial step. Init fills the whole view state with fixed demo values, then
 * shows the overlay after a short delay. onAction turns close-type actions into Close or
 * GoToRegister effects, depending on the registration result read in init. Validate records
 * completion, hides the overlay and shows the bottom sheet. The state shared between them is
 * hasPlacedBet, written once by init and read by onAction.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import android.content.Context
import androidx.lifecycle.viewModelScope
import icons.ResourceIds
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import com.jaldavex.feature.bettutorial.ui.RegulationSteps
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.feature.bettutorial.ui.TutorialDateFactory
import com.jaldavex.feature.bettutorial.ui.TutorialStrings
import com.jaldavex.sdk.extension.capitalizeFirst
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagViewState
import register.RegisterHelper
import io.MarketViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import state.StringResource
import viewmodelfactory.ViewModelFactory
import tutorial.analytics.TutorialAnalytics
import presentation.MyBetsStepTabConverter
import visibility.Visibility
import java.math.BigDecimal
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class MyBetsStepViewModel(
    appContext: Context,
    private val myBetsStepViewStateConverter: MyBetsStepPreviewFactory,
    private val dateFormatter: DateFormatUtils,
    private val currencyFormatter: CurrencyFormatter,
    private val tabProvider: RegulationSteps,
    private val getDateFromTodayUseCase: TutorialDateFactory,
    private val myBetsStepTabConverter: MyBetsStepTabConverter,
    private val registerHelper: RegisterHelper,
    private val tutorialFirstBetManager: FirstBetTutorialManager,
    private val tutoFirstBetAnalytics: TutorialAnalytics,
) : SimpleBaseViewModel<MyBetsStepViewState, MyBetsStepAction2>(
    appContext,
    MyBetsStepViewState(),
) {

    companion object {
        /**
         * MIN_STAKE also supplies the displayed odds, "2.00"; with the 10.00 default stake this
         * matches the 20.00 shown as winnings, since 10.00 times 2.00 is 20.00.
         */
        private val MIN_STAKE = BigDecimal("2.00")
        private val DEFAULT_STAKE = BigDecimal("10.00")
        private val MAX_STAKE = BigDecimal("20.00")

        /**
         * Gap between the first state fill and the overlay appearing.
         */
        private val LOADING_DELAY: Duration = 500.milliseconds
    }

    private val context: Context = appContext

    /**
     * Both labels are read from resources on first use, which happens inside init's state update.
     */
    private val title: String by lazy {
        context.getString(TutorialStrings.myBetsEventName)
    }

    private val subtitle: String by lazy {
        context.getString(TutorialStrings.myBetsMarketName)
    }

    /**
     * Stays false until init's coroutine stores the registration result, so any action arriving
     * earlier takes the register branch in onAction.
     */
    private var hasPlacedBet = false

    init {
        viewModelScope.launch {
            hasPlacedBet = registerHelper.isRegistered()

            updateViewState {
                // Today is captured once, so the footer date takes the current hour and minute in
                // the positions where the scoreboard date gets the fixed 20 and 45; the footer
                // reads as the fixed reference prefix followed by that date in dd/MM/yy HH:mm.
                val today = Date()

                // One update sets every field of the step; the bottom sheet text chosen here
                // matches the branch onAction will take for the same flag.
                it.copy(
                    stepViewState = TutorialStep.MyBets(),
                    tabRowViewState = myBetsStepTabConverter.convert(),
                    bottomTabs = Visibility.Visible(tabProvider.getSteps()),
                    bottomSheetStringViewState = StringResource.Singular(
                        id = if (hasPlacedBet) {
                            TutorialStrings.myBetsGoToTopBets
                        } else {
                            TutorialStrings.myBetsRegister
                        }
                    ),
                    headerTagViewState = TagViewState(
                        text = context.getString(TutorialStrings.myBetsHeaderTag),
                        specs = TagSpecs(size = TagSize.LARGE),
                    ),
                    marketViewState = MarketViewState.MyBetsViewState(
                        odds = MIN_STAKE.toString(),
                        isSingleBet = true,
                        sportIcon = ResourceIds.ic_football,
                        marketLabel = title,
                        selectionLabel = subtitle.lowercase().capitalizeFirst(),
                        betStatus = MarketViewState.BetStatus.Won,
                    ),
                    myBetsScoreboardViewState = myBetsStepViewStateConverter.createPreview(
                        eventDate = getDateFromTodayUseCase.createDate(1, 20, 45),
                    ),
                    myBetsStepReportViewState = MyBetsStepReportViewState(
                        stake = currencyFormatter.formatDecimal(AmountFormat.AUTO, DEFAULT_STAKE),
                        winningsLabel = context.getString(TutorialStrings.myBetsCombos),
                        winningsValue = currencyFormatter.formatDecimal(AmountFormat.AUTO, MAX_STAKE)
                    ),

                    footerViewState = FooterViewState(
                        "Réf 0123456789 - " + dateFormatter.formatWithPattern(
                            getDateFromTodayUseCase.createDate(2, today.hours, today.minutes),
                            "dd/MM/yy HH:mm",
                        )
                    )

                )
            }

            // Shows the overlay once the preview has been displayed for a moment
            delay(LOADING_DELAY)

            // A new MyBets step replaces the previous one rather than copying it, so
            // isOverlayVisible is the only value set explicitly.
            updateViewState {
                it.copy(
                    stepViewState = TutorialStep.MyBets(isOverlayVisible = true),
                )
            }
        }
    }

    fun onAction(action: MyBetsStepAction) {
        when (action) {
            MyBetsStepAction.Dismiss,
            MyBetsStepAction.Close,
            MyBetsStepAction.Back -> {
                // Dismiss, Close and Back all land here: a registered user gets the top bets
                // analytics and Close, and anyone else gets the register analytics and
                // GoToRegister.
                if (hasPlacedBet) {
                    tutoFirstBetAnalytics.trackGoToTopBetsCta()
                    sendEffect(MyBetsStepAction2.Close.INSTANCE)
                } else {
                    tutoFirstBetAnalytics.trackRegisterCta()
                    sendEffect(MyBetsStepAction2.GoToRegister.INSTANCE)
                }
            }
            MyBetsStepAction.Validate -> {
                tutoFirstBetAnalytics.trackStepCompleted()

                // Completion is stored in its own coroutine, so the state update below runs
                // without waiting for it.
                viewModelScope.launch {
                    tutorialFirstBetManager.markTutorialCompleted()
                }
                // The cast assumes init has already replaced the default step state with
                // TutorialStep.MyBets; the overlay is hidden and the bottom sheet shown in one
                // update.
                updateViewState {
                    it.copy(
                        stepViewState = (it.stepViewState as TutorialStep.MyBets).copy(isOverlayVisible = false),
                        displayBottomSheet = true,
                    )
                }
            }
        }
    }

    /**
     * Factory contract the destination calls to obtain this view model; MyBetsStepProvider
     * implements it.
     */
    interface Actions : ViewModelFactory {
        override fun get(): MyBetsStepViewModel
    }
}
