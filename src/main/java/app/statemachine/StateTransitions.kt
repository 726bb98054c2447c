/*
 * Holds the events for one state and turns them into Transitions.
 */
package app.statemachine

import app.statemachine.model.Transition

class StateTransitions {
    /**
     * Keeps insertion order, and an empty event list gives an empty result.
     */
    fun toTransitions(): List<Transition> = events.map { stateEvent -> stateEvent.toTransition() }

    private val events: MutableList<StateEvent> = mutableListOf()

    /**
     * Wraps the event in a new StateEvent before calling ListUtils.addAndReturn, then casts the
     * result back to StateEvent.
     */
    fun findOrAddEvent(event: Any): StateEvent = ListUtils.addAndReturn(events, StateEvent(event)) as StateEvent

}
