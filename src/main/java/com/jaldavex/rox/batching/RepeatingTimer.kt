/*
 * Runs a suspend action repeatedly on a private coroutine scope: start cancels any running loop,
 * runs the action once at once, then again after each interval until cancelled.
 */
package com.jaldavex.rox.batching

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RepeatingTimer private constructor(
    private val interval: Duration,
    private val action: suspend () -> Unit,
    context: CoroutineContext,
) {
    /**
     * SupervisorJob keeps a failed loop from cancelling the scope, so start can still launch a new
     * one.
     */
    private val scope = CoroutineScope(context + SupervisorJob())
    private var job: Job? = null

    /**
     * True before the first start, and once the job is cancelled or has failed because the action
     * threw.
     */
    fun isStopped() = job?.isCancelled ?: true

    fun start() {
        job?.cancel()
        job = scope.launch {
            action()
            while (true) {
                delay(interval)
                action()
            }
        }
    }

    class Provider(
        private val dispatcherDefault: CoroutineContext
    ) {
        fun get(
            interval: Duration,
            action: suspend () -> Unit,
        ) = RepeatingTimer(interval, action, dispatcherDefault)
    }
}
