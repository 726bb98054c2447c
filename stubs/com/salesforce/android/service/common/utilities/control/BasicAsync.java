// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// an Async that is completed by hand; handlers added after completion are called at once.
package com.salesforce.android.service.common.utilities.control;

import java.util.ArrayList;
import java.util.List;

public class BasicAsync<T> implements Async<T> {
    private final List<ResultHandler<? super T>> resultHandlers = new ArrayList<>();
    private final List<ErrorHandler> errorHandlers = new ArrayList<>();
    private T result;
    private Throwable error;

    public static <T> BasicAsync<T> create() {
        return new BasicAsync<>();
    }

    public static <T> BasicAsync<T> immediate(T result) {
        BasicAsync<T> async = new BasicAsync<>();
        async.setResult(result);
        return async;
    }

    @Override
    public synchronized Async<T> onResult(ResultHandler<? super T> handler) {
        if (result != null) {
            handler.handleResult(this, result);
        } else {
            resultHandlers.add(handler);
        }
        return this;
    }

    @Override
    public synchronized Async<T> onError(ErrorHandler handler) {
        if (error != null) {
            handler.handleError(this, error);
        } else {
            errorHandlers.add(handler);
        }
        return this;
    }

    public synchronized BasicAsync<T> setResult(T result) {
        this.result = result;
        for (ResultHandler<? super T> handler : resultHandlers) {
            handler.handleResult(this, result);
        }
        resultHandlers.clear();
        return this;
    }

    public synchronized BasicAsync<T> setError(Throwable error) {
        this.error = error;
        for (ErrorHandler handler : errorHandlers) {
            handler.handleError(this, error);
        }
        errorHandlers.clear();
        return this;
    }
}
