/*
 * Process-wide coroutine exception handler that passes each exception to every registered
 * callback, or queues it when none is registered. All shared state is static and guarded by one
 * lock, and the single instance sits under the standard CoroutineExceptionHandler key. When a
 * callback took the exception, handleException signals to the coroutine machinery that it was
 * processed; otherwise it returns normally.
 */
package app.exceptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

public final class GlobalExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public static final GlobalExceptionHandler instance = new GlobalExceptionHandler();
    private static final Object lock = new Object();
    private static final List pendingExceptions = new ArrayList();
    /**
     * Insertion-ordered, so callbacks run in the order they were added.
     */
    private static final Map handlers = new LinkedHashMap();
    private static boolean enabled;

    private GlobalExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    /**
     * Returns true whenever the map holds any callback, even one that ignores the exception; a
     * callback that throws stops the loop and the throw propagates.
     */
    private final boolean notifyHandlers(Throwable exception) {
        boolean notified = false;
        for (Function1 handler : (Collection<Function1>) handlers.values()) {
            handler.invoke(exception);
            notified = true;
        }
        return notified;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        if (handleOrQueue(exception)) {
            throw sneakyThrow(ExceptionSuccessfullyProcessed.INSTANCE);
        }
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof GlobalExceptionHandler ||
                other instanceof ExceptionHandlerDelegate;
    }

    /**
     * Callbacks run while the lock is held. A queued exception returns false, so the caller treats
     * it as unhandled.
     */
    public final boolean handleOrQueue(final Throwable exception) {
        synchronized (lock) {
            if (!enabled) {
                // Nothing is handled or queued while disabled.
                return false;
            }

            if (instance.notifyHandlers(exception)) {
                return true;
            }

            pendingExceptions.add(exception);
            return false;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
