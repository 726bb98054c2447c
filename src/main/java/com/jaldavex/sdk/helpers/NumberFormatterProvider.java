/*
 * Dagger factory that returns a new NumberFormatter on every get or create call, while the factory
 * itself is the single shared INSTANCE from getInstance.
 */
package com.jaldavex.sdk.helpers;

public final class NumberFormatterProvider implements dagger.internal.Factory {
    public static final NumberFormatterProvider INSTANCE = new NumberFormatterProvider();

    private NumberFormatterProvider() {
    }

    public static final NumberFormatterProvider getInstance() {
        return INSTANCE;
    }

    public static final NumberFormatter create() {
        return new NumberFormatter();
    }

    @Override
    public NumberFormatter get() {
        return create();
    }
}
