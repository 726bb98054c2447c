package com.jaldavex.sdk.backtotop;

import n80.c_2;

/**
 * get() returns a new BackToTopManager each call. Only INSTANCE is shared.
 */
public final class BackToTopProvider implements c_2 {
    public static final BackToTopProvider INSTANCE = new BackToTopProvider();

    private BackToTopProvider() {
    }

    public static final BackToTopProvider getInstance() {
        return INSTANCE;
    }

    public static final BackToTopManager create() {
        return new BackToTopManager();
    }

    @Override
    public BackToTopManager get() {
        return create();
    }
}
