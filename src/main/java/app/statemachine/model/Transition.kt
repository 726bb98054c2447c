package app.statemachine.model

/**
 * One state machine edge: from state, on event.
 */
data class Transition(val state: Any, val event: Any)
