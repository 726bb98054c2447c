package com.jaldavex.architecture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.viewstate.EffectChannelHolder
import app.viewstate.ViewStateStore

/**
 * Base class for state holders that are not tied to a Jetpack ViewModel
 * and run in their own coroutine scope.
 */
abstract class BaseStateHolder<S : Any>(currentViewState: S) : Marker {

    private val viewStateHolder = ViewStateStore(currentViewState)
    private val effectChannel = EffectChannelHolder()

    val viewState = viewStateHolder.state
    val effects = effectChannel.effects

    /**
     * SupervisorJob keeps one failing child from cancelling the others. Main.immediate skips
     * redispatch when already on the main thread.
     */
    protected val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun getCurrentState(): S = viewStateHolder.state.value

    /**
     * Override to perform initialization logic.
     */
    open fun onInit() {}

    /**
     * Override to add custom cleanup logic.
     */
    open fun cancelScope() {
        // After this the scope starts no new work, so later sendEffect calls deliver nothing.
        // Overrides must call super.
        scope.coroutineContext.cancel()
    }

    protected fun sendEffect(effect: Any) {
        scope.launch {
            effectChannel.send(effect)
        }
    }

    protected fun updateState(updater: (S) -> S): S = viewStateHolder.updateState(updater)
}
