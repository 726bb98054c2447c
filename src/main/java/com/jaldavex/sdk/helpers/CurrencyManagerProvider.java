/*
 * Dagger factory that returns a new CurrencyManager on every get or create call, while the factory
 * itself is the single shared INSTANCE from getInstance.
 */
package com.jaldavex.sdk.helpers;

public final class CurrencyManagerProvider implements dagger.internal.Factory {
    public static final CurrencyManagerProvider INSTANCE = new CurrencyManagerProvider();

    private CurrencyManagerProvider() {
    }

    public static final CurrencyManagerProvider getInstance() {
        return INSTANCE;
    }

    public static final CurrencyManager create() {
        return new CurrencyManager();
    }

    @Override
    public CurrencyManager get() {
        return create();
    }
}
