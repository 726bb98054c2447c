/*
 * Serializes state events to a single callback: an event that arrives while the callback is
 * running is queued instead of re-entering the callback.
 */
package com.jaldavex.sdk.statemachine

internal class EventQueue(
    private val function: (Any) -> Unit
) : StateMachineListener {

    private var dispatching = false;
    private val pending = arrayListOf<Any>()

    private fun setDispatching(value: Boolean) {
        if (dispatching != value) {
            dispatching = value;
            if (!dispatching) {
                // Events queued during dispatch are replayed one at a time, in order.
                val event = pending.removeFirstOrNull()
                event?.let(::onStateChanged)
            }
        }
    }

    override fun onStateChanged(state: Any) {
        if (!dispatching) {
            setDispatching(true);
            function(state)
            setDispatching(false);
        } else {
            pending.add(state);
        }
    }
}
