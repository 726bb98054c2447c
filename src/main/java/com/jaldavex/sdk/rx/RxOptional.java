/*
 * Wraps a possibly null value: null becomes the shared Optional.Empty, and anything else becomes a
 * new Optional.Item.
 */
package com.jaldavex.sdk.rx;

public abstract class RxOptional {

    public static final Optional of(Object value) {
        return value != null ? new Optional.Item(value) : Optional.Empty.INSTANCE;
    }
}
