/*
 * Launches coroutines whose uncaught exceptions go to CrashlyticsTree.report.
 */
package com.jaldavex.architecture.extensions

import errorreporting.CrashlyticsTree
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // A new stateless handler is built for each launch.
    val exceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        // Called only for uncaught failures of a root coroutine; a child launch hands failures to
        // its parent Job, and cancellation exceptions are not passed here.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashlyticsTree.report(exception)
        }
    }
    // The handler is the right operand of plus, so it replaces any CoroutineExceptionHandler
    // already in the caller's context.
    return launch(
        context + exceptionHandler,
        start,
        block
    )
}
