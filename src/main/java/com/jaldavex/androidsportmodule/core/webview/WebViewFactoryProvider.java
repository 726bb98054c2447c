package com.jaldavex.androidsportmodule.core.webview;

import javax.inject.Provider;

/**
 * Provider that hands out a new CookieManagerWrapper on each get or create call, while the
 * provider itself is a lazy singleton.
 */
public final class WebViewFactoryProvider implements Provider {

    /**
     * The holder class, and with it INSTANCE, is initialized on the first getInstance call; class
     * loading makes that happen once.
     */
    private abstract static class WebViewFactorySingletonHolder {

        private static final WebViewFactoryProvider INSTANCE = new WebViewFactoryProvider();

        static WebViewFactoryProvider getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public CookieManagerWrapper get() {
        return create();
    }

    public static WebViewFactoryProvider getInstance() {
        return WebViewFactorySingletonHolder.getInstance();
    }

    public static CookieManagerWrapper create() {
        return new CookieManagerWrapper();
    }
}
