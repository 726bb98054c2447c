package com.jaldavex.feature.zenvaza.ui.matchended

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.dorvelix.MatchState
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class MatchEndedViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val zenvazaViewModel: ZenvazaViewModel,
    private val converter: MatchEndedUiMapper,
    private val analyticsManager: ZenvazaAnalytics,
) : SimpleBaseViewModel<MatchEndedViewState, MatchEndedEffect>(
    appContext = appContext,
    initialViewState = MatchEndedViewState(
        toolbarViewState = ZenvazaToolbarViewState(
            titleResId = com.jaldavex.feature.zenvaza.R.string.zenvaza_matched_ended_start_new_challenge,
            isRightButtonVisible = true,
            isLogoVisible = true,
        ),
    ),
    savedStateHandle = savedStateHandle,
) {
    /**
     * DetailsFilter must stay ahead of DetailsMapper, because the mapper casts every item and
     * would throw on any other MatchState. distinctUntilChanged relies on Processing equality, so
     * an equal repeat triggers no rebuild.
     */
    init {
        // Refreshes the view state with every distinct processed match state.
        zenvazaViewModel.stateStream
            .filter(DetailsFilter)
            .map(DetailsMapper)
            .distinctUntilChanged()
            .subscribe { updateViewState(ApplyDetailsReducer(it)) }
            .let { addDisposable(it) }
    }

    /**
     * Rebuilds every screen field from one Processing value, keeping only the toolbar title and
     * close/logo flags from the previous state. The first call hides the loader; zenvazaBox is read
     * from the parent view model at reduce time, not taken from the stream.
     */
    private inner class ApplyDetailsReducer(
        private val details: MatchState.Processing,
    ) : (MatchEndedViewState) -> MatchEndedViewState {
        override fun invoke(previousState: MatchEndedViewState) =
            previousState.copy(
                toolbarViewState = previousState.toolbarViewState.copy(logoUrl = details.logoUrl),
                zenvazaBoxViewState = zenvazaViewModel.zenvazaBox,
                isLoadingVisible = false,
                timerViewState = converter.createScorerDetails(),
                eventDisplayViewState = converter.toEventDisplay(details),
                selectionCardViewStates = converter.toSelectionCards(details),
                additionalInformation = converter.createNotice(),
            )
    }

    /**
     * Analytics is tracked before the effect is sent, so the click is recorded even if the
     * collector acts on Dismissed at once.
     */
    private fun dismissMatchEnded() {
        analyticsManager.trackTooltipChallengeClicked()
        sendEffect(MatchEndedEffect.Dismissed.INSTANCE)
    }

    override fun onDestroying() {
        super.onDestroying()
        analyticsManager.trackOpenScreen("Zenvaza/MatchEnded")
    }

    /**
     * Closed is forwarded to the parent ZenvazaViewModel; this screen emits no effect of its own for
     * it.
     */
    fun handleAction(action: MatchEndedEvent) {
        when (action) {
            MatchEndedEvent.Closed.INSTANCE -> zenvazaViewModel.handleAction(ZenvazaAction.Close)
            MatchEndedEvent.Opened.INSTANCE -> dismissMatchEnded()
        }
    }

    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
        ): MatchEndedViewModel
    }

    private object DetailsFilter : Predicate<Any> {
        override fun test(it: Any) = it is MatchState.Processing
    }

    /**
     * Unchecked cast; only valid because DetailsFilter has already dropped every non-Processing
     * item.
     */
    private object DetailsMapper : Function<Any, MatchState.Processing> {
        override fun apply(it: Any) = it as MatchState.Processing
    }
}
