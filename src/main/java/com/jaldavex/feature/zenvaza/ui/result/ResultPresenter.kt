package com.jaldavex.feature.zenvaza.ui.result

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.zenvaza.analytics.ZenvazaAnalytics
import app.dorvelix.BetType
import app.dorvelix.MatchState
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardMapper
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import config.ResourceIds
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Starts with only the toolbar set (result icon, left button and logo shown); the other fields
 * keep their defaults until the first MatchState.Finished arrives.
 */
class ResultPresenter(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val zenvazaViewModel: ZenvazaViewModel,
    private val converter: ResultMapper,
    private val selectionCardConverter: SelectionCardMapper,
    private val analyticsManager: ZenvazaAnalytics,
) :
    SimpleBaseViewModel<ResultViewState, ResultNavigationEvent>(
        appContext,
        ResultViewState(
            toolbarViewState = ZenvazaToolbarViewState(
                leftButtonIcon = ResourceIds.resultToolbarIcon,
                isLeftButtonVisible = true,
                isLogoVisible = true
            )
        ),
        savedStateHandle
    ) {

    /**
     * Null when the shared inputs are not ResultInputs; onDestroying then reports the lost screen.
     */
    private val resultInputs: ZenvazaInputs.ResultInputs? =
        zenvazaViewModel.zenvazaInputs as? ZenvazaInputs.ResultInputs

    init {
        val disposable = zenvazaViewModel.stateStream
            .filter(ZenvazaDetailsFilter)
            .map(ZenvazaDetailsMapper)
            .distinctUntilChanged()
            .subscribe { zenvazaDetailsModel ->
                val resultSummary = converter.toResultSummary(zenvazaDetailsModel)

                // Every emission rebuilds these fields from that model, but keeps the other
                // toolbar settings from the previous state. The box comes from zenvazaViewModel, not
                // from the model.
                updateViewState { previousState ->
                    previousState.copy(
                        toolbarViewState = previousState.toolbarViewState.copy(logoUrl = zenvazaDetailsModel.logoUrl),
                        specs = converter.toOutcome(zenvazaDetailsModel),
                        zenvazaBoxViewState = zenvazaViewModel.zenvazaBox,
                        eventDisplayViewState = converter.toEventDisplay(zenvazaDetailsModel),
                        title = resultSummary.title,
                        subTitle = resultSummary.subTitle,
                        selectionCardViewStates = zenvazaDetailsModel.betGuesses.map {
                            // Every card shares the parent's max guesses, stake amount and freebet
                            // flag; each guess's status tells won or lost. Empty betGuesses gives no cards.
                            selectionCardConverter.createSelectionCard(
                                betGuess = it,
                                sport = zenvazaDetailsModel.sport,
                                maxCase = zenvazaDetailsModel.conditions.maxGuesses,
                                amount = zenvazaDetailsModel.guessReward.amount,
                                isAlternate = zenvazaDetailsModel.guessReward.type == BetType.FREEBET,
                            )
                        }
                    )
                }
            }
        // Handed to the base class so the subscription is not left untracked.
        addDisposable(disposable)
    }

    fun onAction(action: ResultEvent) {
        when (action) {
            // Closes through the shared view model with no analytics call.
            is ResultEvent.Dismiss -> {
                zenvazaViewModel.handleAction(ZenvazaAction.Close)
            }
            is ResultEvent.Confirm -> {
                trackAndNavigate()
            }
        }
    }

    /**
     * The click is tracked before the Dismiss effect is sent.
     */
    private fun trackAndNavigate() {
        analyticsManager.trackTooltipChallengeClicked()
        sendEffect(ResultNavigationEvent.Dismiss)
    }

    override fun onDestroying() {
        super.onDestroying()
        // Reported on teardown, after super. "Zenvaza/Win" only when the inputs are present and
        // isWon is true; null inputs count as lost.
        analyticsManager.trackOpenScreen(if (resultInputs?.isWon == true) "Zenvaza/Win" else "Zenvaza/Lost")
    }

    /**
     * Only the per-screen values are passed here. The other dependencies come from
     * ResultPresenterFactory.
     */
    interface ResultPresenterAssistedFactory {
        fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): ResultPresenter
    }

    // Keeps only the finished zenvaza details from the state stream
    private object ZenvazaDetailsFilter : Predicate<Any> {
        override fun test(it: Any) = it is MatchState.Finished
    }

    private object ZenvazaDetailsMapper : Function<Any, MatchState.Finished> {
        /**
         * Throws ClassCastException for anything but MatchState.Finished, so it must only receive
         * items ZenvazaDetailsFilter accepted.
         */
        override fun apply(it: Any) = it as MatchState.Finished
    }
}
