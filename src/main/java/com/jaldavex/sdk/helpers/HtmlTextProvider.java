/*
 * Dagger factory that returns a new HtmlText on every get or create call; the factory itself is
 * one shared INSTANCE from getInstance.
 */
package com.jaldavex.sdk.helpers;

public final class HtmlTextProvider implements dagger.internal.Factory {
    public static final HtmlTextProvider INSTANCE = new HtmlTextProvider();

    private HtmlTextProvider() {
    }

    public static final HtmlTextProvider getInstance() {
        return INSTANCE;
    }

    public static final HtmlText create() {
        return new HtmlText();
    }

    @Override
    public HtmlText get() {
        return create();
    }
}
