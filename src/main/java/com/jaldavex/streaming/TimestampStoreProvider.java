/*
 * Supplies TimestampStore objects through the javax.inject Provider interface. The provider is a
 * single static instance, but get() goes through createStore(), so each caller receives its own
 * empty store rather than a shared one.
 */
package com.jaldavex.streaming;

import javax.inject.Provider;

public final class TimestampStoreProvider implements Provider {

    public static final TimestampStoreProvider instance = new TimestampStoreProvider();

    private TimestampStoreProvider() {
    }

    public static final TimestampStoreProvider getInstance() {
        return TimestampStoreProvider.instance;
    }

    public static final TimestampStore createStore() {
        return new TimestampStore();
    }

    @Override
    public TimestampStore get() {
        return TimestampStoreProvider.createStore();
    }
}
