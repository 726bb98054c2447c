/*
 * Collects state definitions: optional per-state State machines and lists of event transitions.
 * They are read back as a live map and as per-state Transition lists.
 */
package app.statemachine

import app.statemachine.model.Transition
import com.jaldavex.sdk.statemachine.State

class StateMachineBuilder {

    /**
     * Keyed by state, so defining the same state again replaces its earlier transition set.
     */
    private val transitionsByState = mutableMapOf<Any, StateTransitions>()
    /**
     * Holds an entry only for states defined with a non-null State.
     */
    private val stateMachines = mutableMapOf<Any, State>()

    /**
     * A null stateMachine leaves any existing entry for that state in place.
     */
    fun defineState(state: Any, stateMachine: State?, configure: (StateTransitions) -> Unit) {
        stateMachine?.let { stateMachines[state] = it }
        return configure(MapUtils.putAndReturn(transitionsByState, state, StateTransitions()) as StateTransitions)
    }

    /**
     * Returns the builder's own mutable map, so changes made by callers show up here.
     */
    fun getStateMachines(): MutableMap<Any, State> = stateMachines

    /**
     * Rebuilds the lists on every call. Each event's state must be set by then, or toTransition
     * throws.
     */
    fun getTransitions(): Map<Any, List<Transition>> = transitionsByState.mapValues { entry ->
        entry.value.toTransitions()
    }
}
