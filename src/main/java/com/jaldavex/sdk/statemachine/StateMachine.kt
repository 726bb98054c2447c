/*
 * Runs a state machine whose tables are keyed by the runtime class of each state. dispatch looks
 * up the current state's transitions and takes the first one whose event equals the incoming
 * event. It then swaps the current state under a lock, exits the old state object and enters the
 * new one. Each state object receives an EventQueue as its listener, so events it emits from
 * onEnter are dispatched only after the current dispatch returns.
 */
package com.jaldavex.sdk.statemachine

import java.util.concurrent.atomic.AtomicReference
import logging.Logger
import app.statemachine.StateMachineBuilder
import app.statemachine.model.Transition
import transition.TransitionResult

class StateMachine private constructor(
    initialState: Any,
    private val transitions: Map<Any, List<Transition>>,
    private val states: Map<Any, State>,
    private val name: String?
) {
    private val currentStateRef = AtomicReference<Any>(initialState)


    val currentState: Any get() = currentStateRef.get()


    private fun resolveTransition(from: Any, with: Any): TransitionResult {
        // This reads currentState rather than from. dispatch reads both inside the same lock, so
        // they hold the same value.
        val transitions = transitions.findByKeyClass(currentState)
            ?: return TransitionResult.UnknownState(from = from)

        // Events are compared with equals, and the first matching entry in the list wins if two
        // share an event.
        val to = transitions.firstOrNull { it.event == with }?.state ?:
            return TransitionResult.NoTransition(with = with, from = from)

        return TransitionResult.Transition(from = from, with = with, to = to)
    }

    // Keys are matched by their runtime class, not by equality.
    private fun <K : Any, V> Map<K, V>.findByKeyClass(key: Any): V? =
        filterKeys { it::class == key::class }.values.firstOrNull()

    private fun notifyStateEmitter(state: Any, listener: StateMachineListener) =
        states.findByKeyClass(state)?.onEnter(listener)

    private fun exitState(state: Any) =
        states.findByKeyClass(state)?.onExit()

    /**
     * Events from states go through dispatch here. Results are logged only when name is non-null:
     * NoTransition as a warning, everything else as debug. Results of direct dispatch calls are
     * not logged.
     */
    private val emitterQueue = EventQueue { event ->
        val res = dispatch(event)

        name?.let {
            if(res is TransitionResult.NoTransition) {
                Logger.warn("[$it] Transition -> $res")
            } else {
                Logger.debug("[$it] Transition -> $res")
            }
        }
    };

    fun dispatch(event: Any): TransitionResult {
        // The lock covers only read, resolve and write, so concurrent dispatches each see a
        // consistent current state. The exit and enter hooks run outside the lock.
        val res = synchronized(this) {
            val from = currentStateRef.get()
            resolveTransition(from, event).also {
                if (it is TransitionResult.Transition<*, *>) {
                    currentStateRef.set(it.to)
                }
            }
        }

        when (res) {
            is TransitionResult.Transition<*, *> -> {
                // The old state is exited before the new one is entered, so its disposables and
                // jobs are cleared first. If both states share a class, the same State object is
                // exited and then re-entered.
                exitState(res.from)
                notifyStateEmitter(res.to, emitterQueue)
            }

            is TransitionResult.NoTransition -> {}
            is TransitionResult.UnknownState -> {}
        }

        return res
    }

    /**
     * This block must stay below emitterQueue. Initializers run in declaration order, so placed
     * above it the block would pass a null queue.
     */
    init {
        notifyStateEmitter(currentState, emitterQueue)
    }

    companion object {
        fun create(initialeState: Any, name: String?, init: (StateMachineBuilder.() -> Unit)?): StateMachine {
            // The builder callback runs before construction. A null init leaves the builder
            // untouched.
            val builder = StateMachineBuilder().apply {
                init?.invoke(this)
            }
            return StateMachine(
                initialState = initialeState,
                transitions = builder.getTransitions(),
                states = builder.getStateMachines(),
                name = name
            )
        }
    }
}
