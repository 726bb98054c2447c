/*
 * Runs a suspending block on the caller's thread, without dispatching, and sends its outcome
 * either to a completion continuation or into a scope's state. All three functions call the block
 * the same way: directly when it is an a_2, otherwise through b_2.d. A result identical to b_2.e()
 * is passed on as is, with nothing resumed or completed. startCoroutineUndispatched resumes the
 * completion with a finished result or a thrown exception. The two scope variants wrap a thrown
 * exception in c0_2, hand the result to scope.B0, and turn the returned state into a return value
 * or a throw.
 */
package app.coroutines

import app.lazy.Result2
import app.lazy.ResultKt2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.b_2
import kotlin.coroutines.jvm.internal.a_2
import kotlin.coroutines.jvm.internal.h_2
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.e2_2
import kotlinx.coroutines.internal.b0_2
import kotlinx.coroutines.internal.j0_2

/**
 * Runs [block] in the current thread without dispatching and resumes [completion]
 * with its outcome unless the block suspended.
 */
fun startCoroutineUndispatched(
    block: Function2<Any?, Continuation<Any?>, Any?>,
    receiver: Any?,
    completion: Continuation<Any?>
) {
    val actualCompletion = h_2.a(completion)
    val result: Any?
    try {
        val context = completion.context
        // The value j0_2.c returns is handed back to j0_2.a in the finally, so the pair always
        // runs, even when the block throws.
        val threadState = j0_2.c(context, null)
        try {
            result = if (block !is a_2) {
                b_2.d(block, receiver, actualCompletion)
            } else {
                block.invoke(receiver, actualCompletion)
            }
        } finally {
            j0_2.a(context, threadState)
        }
    } catch (e: Throwable) {
        // This catches exceptions from the block and from j0_2.a alike, and delivers them to the
        // completion as a failure instead of propagating them to the caller.
        actualCompletion.resumeWith(Result2.wrap(ResultKt2.createFailure(e)))
        return
    }
    // The check uses identity, not equality, so only that exact marker object skips the resume.
    if (result !== b_2.e()) {
        actualCompletion.resumeWith(Result2.wrap(result))
    }
}

/**
 * Runs [block] undispatched inside [scope]; returns the suspension marker while the
 * scope still waits for children, otherwise its final state.
 */
fun startUndispatchedOrReturn(
    scope: b0_2<Any?>,
    receiver: Any?,
    block: Function2<Any?, Continuation<Any?>, Any?>
): Any? {
    var result: Any?
    try {
        result = if (block !is a_2) {
            b_2.d(block, receiver, scope)
        } else {
            block.invoke(receiver, scope)
        }
    } catch (e: Throwable) {
        // Wrapping the exception in c0_2 lets it go through scope.B0 like any other result, so the
        // scope decides how it ends.
        result = c0_2(e)
    }
    val returned: Any?
    if (result === b_2.e()) {
        returned = b_2.e()
    } else {
        val state = scope.B0(result)
        // A state identical to e2_2.b also makes the function return b_2.e(), just as a marker
        // result from the block does.
        if (state === e2_2.b) {
            returned = b_2.e()
        } else {
            if (state is c0_2) {
                throw state.a
            }
            returned = e2_2.h(state)
        }
    }
    return returned
}

/**
 * Same as [startUndispatchedOrReturn], but a timeout of [scope] itself yields the
 * block's own result instead of being rethrown.
 */
fun startUndispatchedOrReturnIgnoreTimeout(
    scope: b0_2<Any?>,
    receiver: Any?,
    block: Function2<Any?, Continuation<Any?>, Any?>
): Any? {
    var result: Any?
    try {
        result = if (block !is a_2) {
            b_2.d(block, receiver, scope)
        } else {
            block.invoke(receiver, scope)
        }
    } catch (e: Throwable) {
        result = c0_2(e)
    }
    if (result === b_2.e()) {
        result = b_2.e()
    } else {
        val state = scope.B0(result)
        if (state === e2_2.b) {
            result = b_2.e()
        } else if (state is c0_2) {
            val cause = state.a
            // A timeout is ignored only when its field a is this same scope. For example, a
            // TimeoutCancellationException raised by an outer scope has a !== scope and is
            // rethrown.
            if (cause !is TimeoutCancellationException || cause.a !== scope) {
                throw cause
            }
            // After an ignored timeout, a block that itself failed still throws its own exception.
            // Otherwise the block's raw result is returned without going through e2_2.h.
            if (result is c0_2) {
                throw result.a
            }
        } else {
            result = e2_2.h(state)
        }
    }
    return result
}
