package events

import app.events.domain.RecapState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Carries the stream-and-bet page's recap state from the container to the toolbar. A new
 * subscriber gets the last state sent.
 */
class EventManager {
    private val recapState = BehaviorRelay.create<RecapState>()

    fun sendEvent(state: RecapState) = recapState.accept(state)

    fun recapStateStream(): Observable<RecapState> = recapState.hide()
}
