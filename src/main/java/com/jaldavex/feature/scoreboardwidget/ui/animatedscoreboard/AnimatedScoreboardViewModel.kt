/*
 * Holds the visibility state of the animated scoreboard and reports its lifecycle to listeners.
 * `updateWidgetData` starts a load through an effect, and web widget states passed to
 * `observeEvents` move the view state between loader, web view and error. Each transition is a
 * reducer object passed to `updateState`. `clear` resets the id, stops loading and drops the
 * subscriptions, so the next `updateWidgetData` loads again.
 */
package com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard

import app.ranking.AnimatedScoreboardWidgetConfiguration
import com.jaldavex.architecture.BaseStateHolder
import com.jaldavex.feature.talbetix.ui.WebWidgetState
import com.jaldavex.sdk.extension.addTo
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import viewmodel.BaseViewModelFactory

class AnimatedScoreboardViewModel : BaseStateHolder<AnimatedScoreboardViewState>(AnimatedScoreboardViewState()) {

    /**
     * The id last loaded; null means nothing is loaded, so any id starts a load.
     */
    private var betradarId: String? = null
    private val eventsRelay = PublishRelay.create<AnimatedScoreboardState>()
    private val disposables = CompositeDisposable()

    val events: Observable<AnimatedScoreboardState> = eventsRelay
    /**
     * Any value pushed here emits `IdleState`, whatever the value is.
     */
    val eventsConsumer: Consumer<Any> = Consumer<Any> { emitInitialEvent() }

    /**
     * Each call adds a new subscription to `disposables`. Nothing is disposed until `clear`, so
     * calling twice handles every event twice.
     */
    fun observeEvents(eventsRelay: Observable<WebWidgetState>) {
        val subscriber = EventsSubscriber()
        eventsRelay.subscribe { event ->
            subscriber.handleEvent(event)
        }.addTo(disposables)
    }

    fun updateWidgetData(widgetData: BetradarWidgetData) {
        // Repeating the same id does nothing. For example, "A" followed by "A" sends one
        // `StartLoading`, and "A" followed by "B" sends two.
        if (betradarId != widgetData.betradarId) {
            betradarId = widgetData.betradarId
            sendEffect(
                ScoreboardEvent.StartLoading(
                    configuration = AnimatedScoreboardWidgetConfiguration(
                        matchId = widgetData.betradarId,
                        eventType = widgetData.eventType,
                        betradarSportId = widgetData.betradarSportId
                    )
                )
            )
            updateState(ShowLoadingState::reduce)
        }
    }

    fun clear() {
        betradarId = null
        // The id is reset first, so a later update with the same id loads again.
        sendEffect(ScoreboardEvent.StopLoading)
        // `clear` on a `CompositeDisposable` disposes the current subscriptions but leaves it
        // usable for later `observeEvents` calls.
        disposables.clear()
        updateState(ResetState::reduce)
    }

    private fun emitInitialEvent() {
        eventsRelay.accept(AnimatedScoreboardState.IdleState.INSTANCE)
    }

    interface AnimatedScoreboardViewModelFactory : BaseViewModelFactory<AnimatedScoreboardViewModel>

    private inner class EventsSubscriber {

        /**
         * Here `eventsRelay` is the outer field, not the `observeEvents` parameter, so listeners
         * on `events` get `FinishedState` on error and `ActiveState` once the widget is displayed.
         */
        fun handleEvent(event: WebWidgetState) {
            when (event) {
                is WebWidgetState.IsLoading -> {
                    // Sets only the loader, leaving the web view, close button and error text as
                    // they were.
                    updateState(ShowLoader::reduce)
                }
                is WebWidgetState.LoadingError -> {
                    updateState(ShowErrorState::reduce)
                    eventsRelay.accept(AnimatedScoreboardState.FinishedState.INSTANCE)
                }
                is WebWidgetState.IsDisplayed -> {
                    updateState(ShowWebView::reduce)
                    eventsRelay.accept(AnimatedScoreboardState.ActiveState.INSTANCE)
                }
            }
        }
    }

    private object ShowLoader {
        fun reduce(state: AnimatedScoreboardViewState): AnimatedScoreboardViewState = state.copy(
            loaderVisible = true
        )
    }

    private object ShowErrorState {
        fun reduce(state: AnimatedScoreboardViewState): AnimatedScoreboardViewState = state.copy(
            loaderVisible = false,
            webViewVisible = false,
            closeButtonVisible = true,
            errorTextVisible = true
        )
    }

    private object ShowWebView {
        fun reduce(state: AnimatedScoreboardViewState): AnimatedScoreboardViewState = state.copy(
            loaderVisible = false,
            webViewVisible = true,
            closeButtonVisible = true
        )
    }

    // Hides the error text.
    private object ShowLoadingState {
        /**
         * Also hides the web view and the close button until a display or error event arrives.
         */
        fun reduce(state: AnimatedScoreboardViewState): AnimatedScoreboardViewState = state.copy(
            loaderVisible = true,
            webViewVisible = false,
            closeButtonVisible = false,
            errorTextVisible = false
        )
    }

    // Keeps the close button and error text visibility as they are.
    private object ResetState {
        /**
         * Called from `clear` after `StopLoading`.
         */
        fun reduce(state: AnimatedScoreboardViewState): AnimatedScoreboardViewState = state.copy(
            loaderVisible = false,
            webViewVisible = false
        )
    }

}
