package app.viewstate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

/**
 * View State store.
 */
class ViewStateStore<State : Any>(initialViewState: State) {

    private val mutableState = MutableStateFlow(initialViewState)
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Update the current state.
     *
     * @param stateUpdate Computes the new state from the current one.
     * @return The new state.
     */
    fun updateState(stateUpdate: (State) -> State): State {
        // Because mutableState is only written here, holding the lock means updateAndGet never
        // retries, so stateUpdate runs exactly once per call.
        return synchronized(this) {
            mutableState.updateAndGet(stateUpdate)
        }
    }
}
