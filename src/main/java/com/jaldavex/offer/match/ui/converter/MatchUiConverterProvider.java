/*
 * Injection provider that builds a new ArenaInfoConverter, not a MatchUiConverter, on every get
 * call, while the provider itself is one shared instance.
 */
package com.jaldavex.offer.match.ui.converter;

import javax.inject.Provider;

public final class MatchUiConverterProvider implements Provider {
    public static final MatchUiConverterProvider instance = new MatchUiConverterProvider();

    private MatchUiConverterProvider() {
    }

    public static final MatchUiConverterProvider getInstance() {
        return instance;
    }

    public static final ArenaInfoConverter newConverter() {
        return new ArenaInfoConverter();
    }

    @Override
    public ArenaInfoConverter get() {
        return newConverter();
    }
}
