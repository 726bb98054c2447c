/*
 * Starts a coroutine body and reports any start failure to the completion continuation before
 * rethrowing it. Both start methods wrap their launch call in a try block and route any Throwable
 * through resumeWithFailure. That way completion is resumed with the failure first, and the caller
 * then sees the same exception.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.b_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.j_2;

import app.lazy.m_2;
import app.lazy.n_2;

public abstract class CoroutineStarter {
    public static /* synthetic */ void startCancellableSafely$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        // Bit 4 of mask marks onCancellation as left out by the caller, so it becomes null before
        // delegating; other mask bits and marker are ignored.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCancellableSafely(block, receiver, completion, onCancellation);
    }

    public static final void startUndispatchedSafely(Continuation continuation, Continuation completion) {
        try {
            j_2.c(b_2.c(continuation), m_2.b(Unit.a), null, 2, null);
        } catch (Throwable exception) {
            resumeWithFailure(completion, exception);
        }
    }

    public static final void startCancellableSafely(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            j_2.b(b_2.c(b_2.a(block, receiver, completion)), m_2.b(Unit.a), onCancellation);
        } catch (Throwable exception) {
            resumeWithFailure(completion, exception);
        }
    }

    private static final void resumeWithFailure(Continuation completion, Throwable exception) {
        // Completion must hear about the failure before the exception leaves, otherwise code
        // awaiting it would never resume.
        completion.resumeWith(m_2.b(n_2.a(exception)));
        // sneakyThrow always throws, so this throw is never reached; it only marks the method as
        // ending abruptly while the original exception, checked or not, propagates unwrapped.
        throw CoroutineStarter.<RuntimeException>sneakyThrow(exception);
    }

    // Rethrows the exception as is, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
