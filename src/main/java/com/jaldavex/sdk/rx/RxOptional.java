package com.jaldavex.sdk.rx;

public abstract class RxOptional {

    public static final Optional2 of(Object value) {
        // Null maps to the shared Empty instance; any other value is wrapped in a new Item.
        return value != null ? new Optional2.Item(value) : Optional2.Empty.INSTANCE;
    }
}
