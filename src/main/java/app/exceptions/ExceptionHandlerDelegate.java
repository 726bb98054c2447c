/*
 * Stands in for the global handler by forwarding every context operation to its single instance,
 * so it reads, folds and keys exactly like that instance. Equality and hashing match in both
 * directions, so the delegate and the global handler count as the same element.
 */
package app.exceptions;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Delegates all calls to the GlobalExceptionHandler.
 */
public final class ExceptionHandlerDelegate implements CoroutineExceptionHandler {
    private final GlobalExceptionHandler handler = GlobalExceptionHandler.instance;

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.handler.handleException(context, exception);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Combines the global instance, not this delegate, with the given context.
        return this.handler.plus(context);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.handler.minusKey(key);
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof ExceptionHandlerDelegate ||
                other instanceof GlobalExceptionHandler;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.handler.get(key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return this.handler.fold(initial, operation);
    }

    @Override
    public CoroutineContext.Key getKey() {
        // Same key as the global handler, so adding either one to a context replaces the other.
        return this.handler.getKey();
    }

    @Override
    public int hashCode() {
        return GlobalExceptionHandler.instance.hashCode();
    }
}
