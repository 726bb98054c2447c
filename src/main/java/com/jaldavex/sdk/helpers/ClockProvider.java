/*
 * Dagger factory that builds a new Clock on every get or create call; the factory itself is one
 * shared INSTANCE.
 */
package com.jaldavex.sdk.helpers;

public final class ClockProvider implements dagger.internal.Factory {
    public static final ClockProvider INSTANCE = new ClockProvider();

    private ClockProvider() {
    }

    public static final ClockProvider getInstance() {
        return INSTANCE;
    }

    public static final Clock create() {
        return new Clock();
    }

    @Override
    public Clock get() {
        return create();
    }
}
