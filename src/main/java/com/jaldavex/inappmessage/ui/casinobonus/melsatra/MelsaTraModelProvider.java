package com.jaldavex.inappmessage.ui.casinobonus.melsatra;

import dagger.internal.Factory;

public final class MelsaTraModelProvider implements Factory {
    public static final MelsaTraModelProvider INSTANCE = new MelsaTraModelProvider();

    private MelsaTraModelProvider() {}

    /**
     * Returns a new converter on every call. getInstance shares the provider, not the converter.
     */
    @Override
    public MelsaTraFullscreenConverter get() {
        return createModel();
    }

    public static final MelsaTraModelProvider getInstance() {
        return INSTANCE;
    }

    public static final MelsaTraFullscreenConverter createModel() {
        return new MelsaTraFullscreenConverter();
    }
}
