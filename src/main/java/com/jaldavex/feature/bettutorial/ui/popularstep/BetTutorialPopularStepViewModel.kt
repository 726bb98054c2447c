/*
 * Drives a scripted first-bet tutorial by moving a TutorialStep inside PopularStepViewState from
 * one screen to the next as UI actions arrive. The path runs from the selection step to the banner
 * step once the odds of selection 4 are clicked. It then goes to the slip selection, keyboard,
 * recap, bottom-sheet recap and My Bets access steps. Most transitions go through
 * updateViewStateDelayed, which sets the new step at once and turns its overlay on 500 ms later.
 * Navigation leaves the screen as one-off effects (PopularStepAction2) sent through sendEffect,
 * and all card, footer and recap data comes from fixed strings and amounts rather than a real bet.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import tutorial.analytics.TutorialAnalytics
import android.content.Context
import androidx.lifecycle.viewModelScope
import galsavex.presentation.BetSlipModelFactory
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardView
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import com.jaldavex.galsavex.feature.recap.BetSlipRecapViewState
import visibility.Visibility.Gone
import visibility.Visibility.Visible
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.feature.galsavex.ui.KeyboardViewState
import com.jaldavex.feature.bettutorial.ui.RegulationSteps
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.feature.bettutorial.ui.TutorialStep.BannerStep
import com.jaldavex.feature.bettutorial.ui.TutorialStep.SlipStep.Keyboard as KeyboardStep
import com.jaldavex.feature.bettutorial.ui.TutorialStep.SlipStep.Recap
import com.jaldavex.feature.bettutorial.ui.TutorialStep.SlipStep.Selection as SlipSelectionStep
import com.jaldavex.feature.bettutorial.ui.TutorialStep.MyBetsAccess as MyBetsAccessStep
import com.jaldavex.feature.bettutorial.ui.TutorialBannerFactory
import com.jaldavex.feature.bettutorial.ui.TutorialConstants
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.toolbar.MainHeaderViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import register.RegisterHelper

/**
 * headerViewModel is the only assisted argument and is supplied at creation through Factory.
 * clearBetSlipUseCase is not kept as a property and is used only inside init.
 */
class BetTutorialPopularStepViewModel @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    private val betSlipTutorialConverter: BetSlipModelFactory,
    private val currencyFormatter: CurrencyFormatter,
    clearBetSlipUseCase: BetSlipClearer,
    private val tutorialProvider: TutorialBannerFactory,
    private val tabProvider: RegulationSteps,
    private val tutoFirstBetAnalytics: TutorialAnalytics,
    private val registerHelper: RegisterHelper,
    @Assisted private val headerViewModel: MainHeaderViewModel
) : SimpleBaseViewModel<PopularStepViewState, PopularStepAction2>(
    appContext = context,
    initialViewState = PopularStepViewState()
) {

    /**
     * Becomes true on the first click on selection 4 and never goes back to false, so the banner
     * step can be entered only once per view model.
     */
    private var isRecapShown = false
    /**
     * These four strings are resolved lazily from resources on first use and then reused by every
     * step that builds the single bet card and footer.
     */
    private val eventName1 by lazy { context.getString(TutorialConstants.EVENT_NAME_1) }
    private val winningTeam by lazy { context.getString(TutorialConstants.WINNING_TEAM) }
    private val eventName2 by lazy { context.getString(TutorialConstants.EVENT_NAME_2) }
    private val betSlipBet by lazy { context.getString(TutorialConstants.BETTING_SLIP_BET) }

    /**
     * Calls the clearer before the first view state is set. The start state has banners in regular
     * home/draw/away order, visible bottom tabs and a SelectionStep without overlay.
     */
    init {
        clearBetSlipUseCase.clear()
        updateViewState {
            it.copy(
                itemData = tutorialProvider.buildBanners(
                    context = context,
                    invertHomeDrawAwaySelection = false
                ),
                bottomTabs = Visible(tabProvider.getSteps()),
                stepViewState = TutorialStep.SelectionStep(
                    isOverlayVisible = false
                )
            )
        }
        viewModelScope.launch {
            delay(DELAY_DURATION)
            updateViewState {
                // The overlay is switched on only if the user is still on the selection step after
                // the delay. If an action already moved the step on, the state is returned
                // untouched so the later step is not overwritten.
                if (it.stepViewState is TutorialStep.SelectionStep) {
                    it.copy(
                        stepViewState = TutorialStep.SelectionStep(
                            isOverlayVisible = true
                        )
                    )
                } else {
                    it
                }
            }
        }
    }

    /**
     * Assisted-injection entry point; callers pass the header view model, while everything else
     * comes from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(headerViewModel: MainHeaderViewModel): BetTutorialPopularStepViewModel
    }

    /**
     * Handler names do not match the step each one sets: showKeyboardStep moves to Recap, and
     * showRecapStep moves to MyBetsAccess. The order the UI sends these actions in is what walks
     * the tutorial forward.
     */
    fun onAction(action: PopularStepAction) {
        when (action) {
            is PopularStepAction.CloseClicked -> {
                // Sends Close when registerHelper reports a registered user, and GoToRegister
                // otherwise; the check and the effect both run inside viewModelScope.
                viewModelScope.launch {
                    if (registerHelper.isRegistered()) {
                        sendEffect(PopularStepAction2.Close.INSTANCE)
                    } else {
                        sendEffect(PopularStepAction2.GoToRegister.INSTANCE)
                    }
                }
            }
            is PopularStepAction.OddsClicked -> handleStepUpdate(action = action)
            is PopularStepAction.BannerClicked -> showSingleBetStep()
            is PopularStepAction.AttachCustomKeyboard -> lockStakeField(view = action.view)
            is PopularStepAction.ShowKeyboard -> resetKeyboard(keyboard = action.customKeyboard)
            is PopularStepAction.HideKeyboardAndClearFocus -> showKeyboardStep(keyboard = action.customKeyboard)
            is PopularStepAction.KeyboardDisplayed -> setQuickAmounts(keyboard = action.customKeyboard)
            is PopularStepAction.ShowRecap -> showBetSlipRecap()
            is PopularStepAction.HideBetRecap -> showRecapStep()
            is PopularStepAction.BottomSheetExpanded -> clearRecapBet()
        }
    }

    private fun setQuickAmounts(keyboard: KeyboardView) {
        // Offers four fixed suggested stakes: 1, 5, 10 and 100.
        keyboard.updateSuggestedStakes(listOf(1.0, 5.0, 10.0, 100.0))
    }

    /**
     * Clears the keyboard and re-enables submit when it is shown. showKeyboardStep later does the
     * opposite by disabling submit.
     */
    private fun resetKeyboard(keyboard: KeyboardView) {
        keyboard.reset()
        keyboard.enableSubmit()
    }

    private fun handleStepUpdate(action: PopularStepAction.OddsClicked) {
        // The tutorial only moves on once, from the selection with id 4
        if (action.selectionId == 4L && !isRecapShown) {
            // Set before any state change, so any later click on id 4, and every click on another
            // id, does nothing.
            isRecapShown = true
            // Banners are rebuilt with the home/draw/away order inverted, and step one is tracked
            // before the step changes.
            updateViewState {
                it.copy(
                    itemData = tutorialProvider.buildBanners(
                        context = context,
                        invertHomeDrawAwaySelection = true
                    )
                )
            }
            tutoFirstBetAnalytics.trackStepOne()
            // The after-delay block casts to BannerStep, so it assumes no other action replaced
            // the step during the 500 ms. The overlay then shows odds 2.0 formatted by
            // OddsFormatter.formatAmount.
            updateViewStateDelayed(
                viewStateBlockBeforeDelay = {
                    BannerStep()
                },
                viewStateBlockAfterDelay = { tutorialStep ->
                    (tutorialStep as BannerStep).copy(
                        isOverlayVisible = true,
                        odds = 2.0.let(OddsFormatter::formatAmount)
                    )
                }
            )
        }
    }

    /**
     * Hides the bottom tabs and tracks step two. The slip selection step appears without data, and
     * after the delay it gains the overlay, a single bet card with amount 2.0 and zero winnings,
     * and a footer with zero winnings.
     */
    private fun showSingleBetStep() {
        updateViewState {
            it.copy(
                bottomTabs = Gone
            )
        }
        tutoFirstBetAnalytics.trackStepTwo()
        updateViewStateDelayed(
            viewStateBlockBeforeDelay = { SlipSelectionStep() },
            viewStateBlockAfterDelay = {
                val previousState = it as SlipSelectionStep
                previousState.copy(
                    isOverlayVisible = true,
                    betSlipSingleCardViewState = betSlipTutorialConverter.createSingleBetModel(
                        matchResultText = eventName1,
                        eventName = eventName2,
                        winningTeam = winningTeam,
                        winningsValue = BigDecimal.ZERO,
                        amount = 2.0
                    ),
                    footerViewState = betSlipTutorialConverter.createFooterModel(
                        betButtonText = betSlipBet,
                        winningsValue = BigDecimal.ZERO
                    )
                )
            }
        )
    }

    private fun lockStakeField(view: StakeFieldView) {
        // Disables the stake field's input field before the keyboard step is built around this
        // same view.
        view.getInputField().isEnabled = false
        // Card and footer match the slip selection step; the new part is a visible keyboard state
        // attached to the stake field view with bet type "single_bet". The overlay follows after
        // the delay.
        updateViewStateDelayed(
            viewStateBlockBeforeDelay = {
                KeyboardStep(
                    betSlipSingleCardViewState = betSlipTutorialConverter.createSingleBetModel(
                        matchResultText = eventName1,
                        eventName = eventName2,
                        winningTeam = winningTeam,
                        winningsValue = BigDecimal.ZERO,
                        amount = 2.0
                    ),
                    footerViewState = betSlipTutorialConverter.createFooterModel(
                        betButtonText = betSlipBet,
                        winningsValue = BigDecimal.ZERO
                    ),
                    keyboardViewState = KeyboardViewState(
                        isVisible = true,
                        viewToAttach = view,
                        betType = "single_bet"
                    )
                )
            },
            viewStateBlockAfterDelay = { previousState ->
                (previousState as KeyboardStep).copy(
                    isOverlayVisible = true
                )
            }
        )
    }

    private fun showKeyboardStep(keyboard: KeyboardView) {
        // The keyboard is reset and its submit disabled. The Recap step now carries winnings of
        // TOTAL_WINNINGS (20.00) on both card and footer, while amount stays 2.0.
        keyboard.reset()
        keyboard.disableSubmit()
        updateViewStateDelayed(
            viewStateBlockBeforeDelay = {
                Recap(
                    betSlipSingleCardViewState = betSlipTutorialConverter.createSingleBetModel(
                        matchResultText = eventName1,
                        eventName = eventName2,
                        winningTeam = winningTeam,
                        winningsValue = TOTAL_WINNINGS,
                        amount = 2.0
                    ),
                    footerViewState = betSlipTutorialConverter.createFooterModel(
                        betButtonText = betSlipBet,
                        winningsValue = TOTAL_WINNINGS
                    )
                )
            },
            viewStateBlockAfterDelay = { tutorialStep ->
                (tutorialStep as Recap).copy(
                    isOverlayVisible = true
                )
            }
        )
    }

    private fun showBetSlipRecap() {
        // Requires the current step to be Recap, because the cast fails otherwise. It tracks step
        // three and keeps the same step with the overlay turned off.
        tutoFirstBetAnalytics.trackStepThree()
        updateViewState {
            val previousState = it.stepViewState as Recap
            // Rebuilds the card through three nested copies so that only the stake input state
            // changes to DISABLED and every other field is kept.
            val newSingleCard = previousState.getSingleCard().copy(
                stakeState = previousState.getSingleCard().stakeState.copy(
                    specs = previousState.getSingleCard().stakeState.specs.copy(
                        state = InputFieldState.DISABLED
                    )
                )
            )
            // The bottom sheet values are fixed, not computed: winnings 20.00, start value 0.00,
            // stake 10.00, odds 2.0, each formatted with AmountFormat.AUTO. The constants agree
            // with stake times odds: 10.00 × 2.0 = 20.00. Boosted odds stay Gone and the keep
            // button is shown.
            it.copy(
                stepViewState = previousState.copy(
                    isOverlayVisible = false,
                    betSlipSingleCardViewState = newSingleCard,
                    bottomSheetRecapViewState = Visible(
                        BetSlipRecapViewState(
                            title = TutorialConstants.RECAP_TITLE,
                            potentialWinningsTitle = TutorialConstants.RECAP_POTENTIAL_WINNINGS_TITLE,
                            potentialWinningsValue = currencyFormatter.formatDecimal(
                                AmountFormat.AUTO,
                                TOTAL_WINNINGS
                            ),
                            potentialWinningsStartValue = currencyFormatter.formatDecimal(
                                AmountFormat.AUTO,
                                INITIAL_STAKE
                            ),
                            stakeTitle = TutorialConstants.RECAP_STAKE_TITLE,
                            stakeValue = currencyFormatter.formatDecimal(
                                AmountFormat.AUTO,
                                CONFIRMED_STAKE
                            ),
                            odds = Visible(2.0.toBigDecimal().let(OddsFormatter::formatOdds)),
                            boostedOdds = Gone,
                            isKeepButtonVisible = true,
                            displayBottomSheet = true
                        )
                    )
                )
            )
        }
    }

    private fun showRecapStep() {
        // Brings back the bottom tabs that showSingleBetStep hid.
        updateViewState {
            it.copy(
                bottomTabs = Visible(tabProvider.getSteps())
            )
        }
        // From here on, a tap on My Bets in the header sends GoToMyBets through emitDismiss.
        headerViewModel.setOnMyBetsClickListener { emitDismiss() }
        tutoFirstBetAnalytics.trackStepFour()
        // Tracks step four, then shows the MyBetsAccess step and adds its overlay after the delay.
        updateViewStateDelayed(
            viewStateBlockBeforeDelay = { MyBetsAccessStep() },
            viewStateBlockAfterDelay = { previousState ->
                (previousState as MyBetsAccessStep).copy(
                    isOverlayVisible = true
                )
            }
        )
    }

    private fun emitDismiss() {
        // Despite its name, this sends the GoToMyBets effect and no dismissal.
        sendEffect(PopularStepAction2.GoToMyBets.INSTANCE)
    }

    private fun clearRecapBet() {
        // Runs on BottomSheetExpanded and needs a Recap step whose recap sheet is Visible, as
        // showBetSlipRecap leaves it; either cast fails otherwise. It only flips
        // animatePotentialWinnings to true and keeps every other recap value.
        updateViewState {
            val previousState = it.stepViewState as Recap
            val previousRecap = previousState.bottomSheetRecapViewState as Visible<BetSlipRecapViewState>
            it.copy(
                stepViewState = previousState.copy(
                    bottomSheetRecapViewState = previousRecap.copy(
                        value = previousRecap.value.copy(
                            animatePotentialWinnings = true
                        )
                    )
                )
            )
        }
    }

    // Applies the first block right away and the second one after DELAY_DURATION
    private fun updateViewStateDelayed(
        viewStateBlockBeforeDelay: (tutorialStep: TutorialStep) -> TutorialStep,
        viewStateBlockAfterDelay: (tutorialStep: TutorialStep) -> TutorialStep
    ) {
        // Each call launches its own coroutine and does not cancel earlier ones, so two calls
        // within 500 ms can interleave their before and after updates.
        viewModelScope.launch {
            // The before block receives the step current at launch; every caller ignores it and
            // returns a fresh step.
            updateViewState {
                it.copy(
                    stepViewState = viewStateBlockBeforeDelay.invoke(it.stepViewState)
                )
            }
            delay(DELAY_DURATION)
            // The after block receives whatever step is current once the delay ends, which callers
            // cast back to the type their before block set.
            updateViewState {
                it.copy(
                    stepViewState = viewStateBlockAfterDelay.invoke(it.stepViewState)
                )
            }
        }
    }

    companion object {

        /**
         * Shared by the init overlay delay and every updateViewStateDelayed call.
         */
        val DELAY_DURATION = 500.milliseconds

        /**
         * Shown as the potential winnings start value in the recap sheet.
         */
        val INITIAL_STAKE = BigDecimal("0.00")

        /**
         * Shown as the stake value in the recap sheet; with odds 2.0 it yields TOTAL_WINNINGS.
         */
        val CONFIRMED_STAKE = BigDecimal("10.00")

        /**
         * Used as the winnings on the Recap card and footer, and as the potential winnings in the
         * recap sheet.
         */
        val TOTAL_WINNINGS = BigDecimal("20.00")
    }
}
