/*
 * Dagger factory that returns a new DateFormatUtils on every get or create call, while the factory
 * itself is the single shared INSTANCE from getInstance.
 */
package com.jaldavex.sdk.helpers;

public final class DateFormatUtilsProvider implements dagger.internal.Factory {
    public static final DateFormatUtilsProvider INSTANCE = new DateFormatUtilsProvider();

    private DateFormatUtilsProvider() {
    }

    public static final DateFormatUtilsProvider getInstance() {
        return INSTANCE;
    }

    public static final DateFormatUtils create() {
        return new DateFormatUtils();
    }

    @Override
    public DateFormatUtils get() {
        return create();
    }
}
