/*
 * Dagger factory that returns a new ErrorTypeConverter on every get or create call, while the
 * factory itself is the single shared INSTANCE from getInstance.
 */
package com.jaldavex.promocode.ui;

public final class PromoCodeProvider implements dagger.internal.Factory {
    public static final PromoCodeProvider INSTANCE = new PromoCodeProvider();

    private PromoCodeProvider() {
    }

    public static final PromoCodeProvider getInstance() {
        return INSTANCE;
    }

    public static final ErrorTypeConverter create() {
        return new ErrorTypeConverter();
    }

    @Override
    public ErrorTypeConverter get() {
        return create();
    }
}
