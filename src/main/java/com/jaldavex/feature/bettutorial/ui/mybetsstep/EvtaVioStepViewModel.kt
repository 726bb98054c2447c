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

/**
 * Builds a static preview of a won bet for the tutorial's "my bets" step and sends navigation
 * effects.
 */
class EvtaVioStepViewModel(
    appContext: Context,
    private val evtaVioStepViewStateConverter: EvtaVioStepPreviewFactory,
    private val dateFormatter: DateFormatUtils,
    private val currencyFormatter: CurrencyFormatter,
    private val tabProvider: RegulationSteps,
    private val getDateFromTodayUseCase: TutorialDateFactory,
    private val evtaVioStepTabConverter: MyBetsStepTabConverter,
    private val registerHelper: RegisterHelper,
    private val tutorialFirstBetManager: FirstBetTutorialManager,
    private val tutoFirstBetAnalytics: TutorialAnalytics,
) : SimpleBaseViewModel<EvtaVioStepViewState, EvtaVioStepAction2>(
    appContext,
    EvtaVioStepViewState(),
) {

    /**
     * Display-only amounts. MIN_STAKE is shown as the stake, DEFAULT_STAKE as potential profit and
     * MAX_STAKE as potential gain. The string constructor keeps scale 2, so the stake shows as
     * "2.00", not "2".
     */
    companion object {
        private val MIN_STAKE = BigDecimal("2.00")
        private val DEFAULT_STAKE = BigDecimal("10.00")
        private val MAX_STAKE = BigDecimal("20.00")

        private val LOADING_DELAY: Duration = 500.milliseconds
    }

    private val context: Context = appContext

    /**
     * Resolved on first use inside init, from the context passed in.
     */
    private val title: String by lazy {
        context.getString(TutorialStrings.evtaVioEventName)
    }

    private val subtitle: String by lazy {
        context.getString(TutorialStrings.evtaVioMarketName)
    }

    /**
     * Stays false until isRegistered() returns in init, so an action that arrives earlier takes
     * the register branch.
     */
    private var hasPlacedBet = false

    init {
        viewModelScope.launch {
            hasPlacedBet = registerHelper.isRegistered()

            updateViewState {
                val today = Date()

                it.copy(
                    stepViewState = TutorialStep.EvtaVio(),
                    tabRowViewState = evtaVioStepTabConverter.convert(),
                    bottomTabs = Visibility.Visible(tabProvider.getSteps()),
                    bottomSheetStringViewState = StringResource.Singular(
                        id = if (hasPlacedBet) {
                            TutorialStrings.evtaVioGoToTopBets
                        } else {
                            TutorialStrings.evtaVioRegister
                        }
                    ),
                    headerTagViewState = TagViewState(
                        text = context.getString(TutorialStrings.evtaVioHeaderTag),
                        specs = TagSpecs(size = TagSize.LARGE),
                    ),
                    marketViewState = MarketViewState.EvtaVioViewState(
                        odds = MIN_STAKE.toString(),
                        isSingleBet = true,
                        sportIcon = ResourceIds.ic_football,
                        marketLabel = title,
                        selectionLabel = subtitle.lowercase().capitalizeFirst(),
                        betStatus = MarketViewState.BetStatus.Won,
                    ),
                    evtaVioScoreboardViewState = evtaVioStepViewStateConverter.createPreview(
                        eventDate = getDateFromTodayUseCase.createDate(1, 20, 45),
                    ),
                    evtaVioStepReportViewState = EvtaVioStepReportViewState(
                        stake = currencyFormatter.formatDecimal(AmountFormat.AUTO, DEFAULT_STAKE),
                        winningsLabel = context.getString(TutorialStrings.evtaVioCombos),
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

            // Only the step state changes; every other field from the first update is kept by
            // copy().
            updateViewState {
                it.copy(
                    stepViewState = TutorialStep.EvtaVio(isOverlayVisible = true),
                )
            }
        }
    }

    fun onAction(action: EvtaVioStepAction) {
        when (action) {
            // Every way out leads to the same call to action as the bottom sheet text set in init;
            // both depend on hasPlacedBet, so keep them in step.
            EvtaVioStepAction.Dismiss,
            EvtaVioStepAction.Close,
            EvtaVioStepAction.Back -> {
                if (hasPlacedBet) {
                    tutoFirstBetAnalytics.trackGoToTopBetsCta()
                    sendEffect(EvtaVioStepAction2.Close.INSTANCE)
                } else {
                    tutoFirstBetAnalytics.trackRegisterCta()
                    sendEffect(EvtaVioStepAction2.GoToRegister.INSTANCE)
                }
            }
            EvtaVioStepAction.Validate -> {
                tutoFirstBetAnalytics.trackStepCompleted()

                // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
                // The view state update below does not wait for it.
                viewModelScope.launch {
                    tutorialFirstBetManager.markTutorialCompleted()
                }
                // The cast assumes init has already replaced the default step state with
                // TutorialStep.EvtaVio; the overlay is hidden and the bottom sheet shown in one
                // update.
                updateViewState {
                    it.copy(
                        stepViewState = (it.stepViewState as TutorialStep.EvtaVio).copy(isOverlayVisible = false),
                        displayBottomSheet = true,
                    )
                }
            }
        }
    }

    interface Actions : ViewModelFactory {
        override fun get(): EvtaVioStepViewModel
    }
}
