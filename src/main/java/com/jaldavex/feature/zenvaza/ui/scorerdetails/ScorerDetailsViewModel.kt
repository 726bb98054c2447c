/*
 * Drives the scorer details screen. It starts with a fixed toolbar and a hidden bottom CTA, then
 * listens to the parent ZenvazaViewModel's state stream. On each MatchState.Started it recomputes
 * the live flag, caches the match id and bet guesses, and rebuilds the view state through the
 * mapper. Events from onAction either go to the parent or become effects built from those cached
 * values.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.dorvelix.BetGuess
import app.dorvelix.MatchState
import app.zenvaza.analytics.ZenvazaAnalytics
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.sdk.helpers.Clock
import config.ResourceIds
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class ScorerDetailsViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val zenvazaViewModel: ZenvazaViewModel,
    private val converter: ScorerDetailsViewStateMapper,
    private val nowProvider: Clock,
    private val analyticsManager: ZenvazaAnalytics
) : SimpleBaseViewModel<ScorerDetailsViewState, ScorerDetailsAction>(
    appContext,
    initialViewState = ScorerDetailsViewState(
        toolbarViewState = ZenvazaToolbarViewState(
            leftButtonIcon = ResourceIds.ic_navigation_left,
            isRightButtonVisible = true,
            isLogoVisible = true,
        ),
        bottomCtaViewState = ScorerDetailsBottomCtaViewState(
            isVisible = false,
        )
    ),
    savedStateHandle = savedStateHandle
) {

    /**
     * Saved state takes priority over the Zenvaza inputs. Inputs of any other type, or no value at
     * all, mean the screen starts as not live.
     */
    private val initialIsLive: Boolean = savedStateHandle[KEY_IS_LIVE] ?: (zenvazaViewModel.zenvazaInputs as? ZenvazaInputs.ScorerDetailsInputs)?.isLive ?: false

    /**
     * Replaced by every Started state, so it keeps the saved or input value until one arrives; the
     * selection effect and onDestroying both read it.
     */
    private var isLive: Boolean = initialIsLive

    private var selections: List<BetGuess> = emptyList()

    /**
     * Holds the matchId of the latest Started state and is sent in GoToPeriodSelection; 0 until a
     * state arrives.
     */
    private var updateTime: Long = 0L

    companion object {

        private const val KEY_IS_LIVE = "IsLive"

        /**
         * Builds the map read back under KEY_IS_LIVE; a null isLive makes initialIsLive fall back
         * to the inputs.
         */
        fun createSavedState(isLive: Boolean?) = mapOf(
            KEY_IS_LIVE to isLive
        )
    }

    init {
        // Only Started states pass the filter. Live is also set when matchDate minus now is zero
        // or less: with matchDate 10_000 and now 9_000 the gap is 1_000 ms, so the match is live
        // only if matchIsLiveOrOver is true.
        addDisposable(
            zenvazaViewModel.stateStream
                .filter { state -> state is MatchState.Started }
                .map { it as MatchState.Started }
                .subscribe({ details ->
                    // Live once the match is flagged as such or its start time has passed
                    isLive = details.matchIsLiveOrOver ||
                        (details.matchDate.milliseconds - nowProvider.now().time.milliseconds <= Duration.ZERO)
                    updateTime = details.matchId
                    selections = details.betGuesses

                    // isLive is assigned first so the timer, additional information, CTA and card
                    // clickability all use this emission's value; cards are clickable only when
                    // not live.
                    updateViewState { previousState ->
                        previousState.copy(
                            toolbarViewState = previousState.toolbarViewState.copy(
                                logoUrl = details.logoUrl
                            ),
                            zenvazaBoxViewState = zenvazaViewModel.zenvazaBox,
                            isLoadingVisible = false,
                            timerViewState = converter.toTimerState(details, isLive),
                            eventDisplayViewState = converter.toEventDisplay(details),
                            superRewardViewState = converter.toRewardState(details),
                            areSelectionCardsClickable = !isLive,
                            selectionCardViewStates = converter.toSelectionCards(details),
                            additionalInformation = converter.toSuperRewardState(details, isLive),
                            bottomCtaViewState = converter.toTopCurveButtonState(details, isLive)
                        )
                    }
                }, {
                   // Nothing
                })
        )
    }

    /**
     * Returns the selectionId of the first cached guess with a matching betId, or 0 when none
     * matches, including before any Started state.
     */
    private fun findTimeById(id: String) =
        selections.find { it.betId == id }?.selectionId ?: 0L

    /**
     * Reached from the CTA, not from the close button, which goes to the parent instead.
     */
    private fun emitCloseEvent() {
        analyticsManager.trackAddZenvazaSelection()
        sendEffect(ScorerDetailsAction.CloseAction)
    }

    private fun emitSelectionEvent(id: String, periodId: String?) {
        analyticsManager.trackEditZenvazaSelection()
        val time = findTimeById(id)
        sendEffect(ScorerDetailsAction.GoToPeriodSelection(id, time, updateTime, isLive, periodId))
    }

    private fun emitRefreshEvent() {
        analyticsManager.trackTooltipChallengeClicked()
        sendEffect(ScorerDetailsAction.BackAction)
    }

    /**
     * Close and Refresh go to the parent ZenvazaViewModel as Close and Retry; every other event
     * goes through an emit helper that sends an effect.
     */
    fun onAction(action: ScorerDetailsEvent) {
        when(action) {
            ScorerDetailsEvent.OnCloseClick -> zenvazaViewModel.handleAction(ZenvazaAction.Close)
            ScorerDetailsEvent.OnTooltipClick -> emitRefreshEvent()
            ScorerDetailsEvent.OnCtaClick -> emitCloseEvent()
            is ScorerDetailsEvent.OnSelectionCardClick -> emitSelectionEvent(action.id, action.periodId)
            ScorerDetailsEvent.Refresh -> zenvazaViewModel.handleAction(ZenvazaAction.Retry)
        }
    }

    /**
     * The screen name gets the Live suffix when the last computed isLive is true.
     */
    override fun onDestroying() {
        super.onDestroying()
        if (isLive) {
            analyticsManager.trackOpenScreen(
                "Zenvaza/HubSelectionLive"
            )
        } else {
            analyticsManager.trackOpenScreen(
                "Zenvaza/HubSelection"
            )
        }
    }

    /**
     * The saved state handle and ZenvazaViewModel are supplied per call rather than injected.
     */
    interface ScorerDetailsViewModelFactory {
        fun create(
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel
        ) : ScorerDetailsViewModel
    }
}
