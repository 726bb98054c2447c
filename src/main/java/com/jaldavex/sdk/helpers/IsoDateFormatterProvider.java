/*
 * Dagger factory that returns a new IsoDateFormatter on every get or create call, while the
 * factory itself is the single shared INSTANCE from getInstance.
 */
package com.jaldavex.sdk.helpers;

public final class IsoDateFormatterProvider implements dagger.internal.Factory {
    public static final IsoDateFormatterProvider INSTANCE = new IsoDateFormatterProvider();

    private IsoDateFormatterProvider() {
    }

    public static final IsoDateFormatterProvider getInstance() {
        return INSTANCE;
    }

    public static final IsoDateFormatter create() {
        return new IsoDateFormatter();
    }

    @Override
    public IsoDateFormatter get() {
        return create();
    }
}
