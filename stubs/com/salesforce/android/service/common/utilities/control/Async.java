// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// an operation whose result or error arrives later.
package com.salesforce.android.service.common.utilities.control;

public interface Async<T> {
    Async<T> onResult(ResultHandler<? super T> handler);

    Async<T> onError(ErrorHandler handler);

    interface ResultHandler<T> {
        void handleResult(Async<?> operation, T result);
    }

    interface ErrorHandler {
        void handleError(Async<?> operation, Throwable throwable);
    }
}
