package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits for completion of the task without blocking a thread.
 *
 * This suspending function is cancellable.
 * If the [Job] of the current coroutine is cancelled or completed while this suspending function is waiting, this function
 * *stops waiting* for the completion stage and immediately resumes with [CancellationException][kotlinx.coroutines.CancellationException].
 */
suspend fun <T: Any> Task<T>.await(): T {
    return awaitImpl(null)
}

/**
 * When a token source is given, it is cancelled if the waiting coroutine is cancelled; await
 * passes null, so cancelling the caller leaves the task itself running.
 */
private suspend fun <T> Task<T>.awaitImpl(
    cancellationTokenSource: CancellationTokenSource?
): T {
    // Fast path
    if (this.isComplete) {
        // The exception is checked before isCanceled, so a failed task always rethrows its own
        // exception.
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(
            DirectExecutor,
            OnCompleteListener { task ->
                val e = task.exception
                if (e == null) {
                    if (task.isCanceled) {
                        // A task cancelled without an exception cancels the continuation, so the
                        // caller gets a CancellationException, matching the fast path.
                        cont.cancel()
                    } else {
                        cont.resume(task.result)
                    }
                } else {
                    cont.resumeWithException(e)
                }
            }
        )

        cancellationTokenSource?.let { source ->
            cont.invokeOnCancellation { source.cancel() }
        }
    }
}
