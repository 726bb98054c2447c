/*
 * Shares picture-in-picture playback state and commands between components through Rx relays.
 * Callers push states, close requests, seek positions and match switches through the emit and
 * request methods, and subscribers read each one from the matching observable. The state stream
 * starts with a placeholder, holds back a Stopped for a real match by two seconds so that a quick
 * restart can replace it, and drops repeated states.
 */
package com.jaldavex.streaming.pip

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class PictureInPictureManager {
    companion object {
        /**
         * The starting value is a Stopped state with zero ids, and its zero event id also exempts
         * it from the two-second delay.
         */
        private val initialState = PlaybackState.Stopped(MatchIdentifiers(0, 0))
    }

    private val stateRelay = BehaviorRelay.create<PlaybackState>()
    var currentState: PlaybackState? = initialState
        private set
    val stateObservable = stateRelay
        .switchMap {
            // currentState only changes while stateObservable has a subscriber, because it is
            // assigned inside switchMap rather than when a state is emitted.
            currentState = it
            if (it is PlaybackState.Stopped && it.event.eventId != 0L) {
                // switchMap discards this delayed Stopped if another state arrives within 2000 ms,
                // so a Running that follows quickly wins.
                Observable.just(it).delay(2000L, TimeUnit.MILLISECONDS)
            } else Observable.just(it)
        }.startWith(initialState)
        .distinctUntilChanged()

    private val closeRelay = PublishRelay.create<Unit>()
    val closeObservable: Observable<Unit> =
        closeRelay

    private val positionRelay = PublishRelay.create<Long>()
    val positionObservable: Observable<Long> = positionRelay

    private val eventRelay = PublishRelay.create<MatchIdentifiers>()
    val eventObservable: Observable<MatchIdentifiers> = eventRelay

    val runningPosition: Long?
        get() = (currentState as? PlaybackState.Running)?.event?.eventId
    val isRunning: Boolean
        get() = (currentState is PlaybackState.Running)

    fun seekTo(position: Long) {
        positionRelay.accept(position)
    }

    fun requestClose() {
        closeRelay.accept(Unit)
    }

    fun emitState(state: PlaybackState) {
        stateRelay.accept(state)
    }

    fun emitEvent(event: MatchIdentifiers) {
        eventRelay.accept(event)
    }
}
