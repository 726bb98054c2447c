/*
 * Pairs one event with the state it belongs to and turns the pair into a Transition.
 */
package app.statemachine

import app.statemachine.model.Transition

class StateEvent(private val event: Any) {
    /**
     * Must be set by updateState before toTransition runs. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: Any
    fun toTransition(): Transition = Transition(state, event)
    fun updateState(state: Any) {
        this.state = state
    }
}
