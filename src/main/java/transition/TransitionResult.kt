package transition

/**
 * What a state machine dispatch did with an event.
 */
sealed class TransitionResult {
    /** The current state has no transitions defined. */
    data class UnknownState(val from: Any) : TransitionResult()

    /** The current state has no transition for this event. */
    data class NoTransition(val with: Any, val from: Any) : TransitionResult()

    /** The event moved the machine from one state to another. */
    data class Transition<S : Any, E : Any>(val from: S, val with: E, val to: S) : TransitionResult()
}
