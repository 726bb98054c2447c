/*
 * Dagger factory that returns a new BackToTopManager on every get or create call, while the
 * factory itself is the single shared INSTANCE from getInstance.
 */
package com.jaldavex.sdk.backtotop;

import dagger.internal.Factory;

public final class BackToTopProvider implements Factory {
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
