/*
 * Drives a Zenvaza screen from ZenvazaInputs kept in the SavedStateHandle. On start it pipes the
 * observed details stream for the input's identifier into a relay, then starts a fetch for the
 * same identifier. stateStream turns each details emission into the box view state. UI actions
 * come in through handleAction and leave as ZenvazaEvent effects, and screenName maps the input
 * subtype to a route string.
 */
package com.jaldavex.feature.zenvaza.ui.main

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.ChallengeObservableUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ChallengeSingleUseCase
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewState
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewStateFactory
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionRoute
import com.jaldavex.feature.zenvaza.ui.promotion.PromotionDestination
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsRoute
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import sankamodel.ZenvazaDetails
import app.ui.theme.PromotionStep
import viewmodel.AssistedViewModelFactory

class ZenvazaViewModel(
    appContext: Context,
    private val savedStateHandle: SavedStateHandle,
    private val fetchZenvazaDetailsUseCase: ChallengeSingleUseCase,
    private val getZenvazaDetailsUseCase: ChallengeObservableUseCase,
    private val zenvazaBoxConverter: ZenvazaBoxViewStateFactory,
) : ActivityBaseViewModel<Unit, ZenvazaEvent>(appContext, Unit, savedStateHandle) {

    /**
     * BehaviorRelay keeps the latest ZenvazaDetails and replays it to each new subscriber, so a
     * stateStream subscriber that joins late still gets the current details at once.
     */
    private val actionRelay = BehaviorRelay.create<ZenvazaDetails>()

    /**
     * Stays the default ZenvazaBoxViewState until the first details emission passes through
     * stateStream.
     */
    private var zenvazaBoxState = ZenvazaBoxViewState()
    val zenvazaBox: ZenvazaBoxViewState
        get() = zenvazaBoxState

    // Rebuilds the box state from every details emission.
    val stateStream = actionRelay.doOnNext {
        // doOnNext runs once per subscriber for each emission. zenvazaBoxState therefore changes
        // only while something subscribes to stateStream, and two subscribers rebuild it twice per
        // details value.
        zenvazaBoxState =
            zenvazaBoxConverter.createViewState(
                it.background?.base?.large,
                it.background?.lights?.large,
                it.sport,
                false,
            )
    }

    /**
     * Reads the value stored under the key used by createArguments. When that value is absent the
     * result is null, and then onStarted subscribes to nothing and loadDetails does nothing.
     */
    val zenvazaInputs: ZenvazaInputs?
        get() = savedStateHandle["ZenvazaDataKey"]

    val screenName: String
        get() = screenName(zenvazaInputs)

    private fun loadDetails() {
        zenvazaInputs?.let {
            // subscribe() with no callbacks discards the fetched value, so this view model sees
            // details only through actionRelay.
            fetchZenvazaDetailsUseCase.fetchChallenge(it.identifier)
                .subscribe()
                .addStopDisposable()
        }
    }

    /**
     * Null inputs fall back to the opt-in route, the same as OptInInputs. Adding a ZenvazaInputs
     * subtype requires a branch here.
     */
    private fun screenName(input: ZenvazaInputs?): String {
        return when (input) {
            is ZenvazaInputs.ScorerSelectionsInputs -> PromotionStep.SCORER_SELECTION.toString()
            is ZenvazaInputs.ScorerDetailsInputs -> ScorerDetailsRoute.buildRoute(input.isLive)
            is ZenvazaInputs.PromotionInputs -> PromotionDestination.createRoute(
                input.betIdentifier,
                input.goalScorer,
            )

            is ZenvazaInputs.PeriodSelectionInputs -> PeriodSelectionRoute.createRoute(input.betIdentifier)
            is ZenvazaInputs.BingoInputs -> PromotionStep.BINGO.toString()
            is ZenvazaInputs.ResultInputs -> PromotionStep.RESULT.toString()
            is ZenvazaInputs.ProcessingInput -> PromotionStep.PROCESSING.toString()
            is ZenvazaInputs.OptInInputs, null -> PromotionStep.OPT_IN.toString()
        }
    }

    /**
     * The observation is subscribed before loadDetails runs, so the relay is already listening
     * when the fetch starts.
     */
    override fun onStarted() {
        super.onStarted()
        zenvazaInputs?.identifier?.let {
            // Because generics are erased, the cast only changes the static type; the elements are
            // first used as ZenvazaDetails in stateStream's doOnNext.
            @Suppress("UNCHECKED_CAST")
            (getZenvazaDetailsUseCase.observeChallenge(it) as Observable<ZenvazaDetails>).subscribe(actionRelay).addStopDisposable()
        }
        loadDetails()
    }

    /**
     * Same effect as ZenvazaAction.Close.
     */
    fun close() {
        sendEffect(ZenvazaEvent.Dismiss)
    }

    /**
     * Sends Reload, unlike ZenvazaAction.Retry, which refetches inside this view model.
     */
    fun retry() {
        sendEffect(ZenvazaEvent.Reload)
    }

    fun handleAction(action: ZenvazaAction) {
        // Each branch passes its payload through unchanged; for example, OnError(message) becomes
        // OpenErrorDialog(message) with the same TransientBasicMessage instance.
        when (action) {
            is ZenvazaAction.Close -> sendEffect(ZenvazaEvent.Dismiss)
            is ZenvazaAction.Back -> sendEffect(ZenvazaEvent.NavigateBack)
            is ZenvazaAction.Retry -> loadDetails()
            is ZenvazaAction.Continue -> sendEffect(ZenvazaEvent.Proceed)
            is ZenvazaAction.OnError -> sendEffect(ZenvazaEvent.OpenErrorDialog(action.message))
            is ZenvazaAction.OnGoToTnc -> sendEffect(ZenvazaEvent.GoToTnc(action.url))
        }
    }

    /**
     * Adds no members; it only fixes AssistedViewModelFactory's type argument to ZenvazaViewModel.
     */
    interface Factory : AssistedViewModelFactory<ZenvazaViewModel>

    companion object {
        /**
         * The key must stay equal to the one read by zenvazaInputs.
         */
        fun createArguments(zenvazaInputs: ZenvazaInputs) = mapOf("ZenvazaDataKey" to zenvazaInputs)
    }
}
