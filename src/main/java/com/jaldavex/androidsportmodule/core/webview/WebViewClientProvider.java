/*
 * Provider that hands out a new DarkModeUrlBuilder on each get or create call. The provider itself
 * is a lazily created singleton: the holder class, and with it INSTANCE, is initialized only when
 * getInstance first touches it.
 */
package com.jaldavex.androidsportmodule.core.webview;

import javax.inject.Provider;

public final class WebViewClientProvider implements Provider {

    /**
     * Class-loading runs this holder's initializer once and without races on first use.
     */
    private abstract static class WebViewClientSingletonHolder {

        private static final WebViewClientProvider INSTANCE = new WebViewClientProvider();

        static WebViewClientProvider getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public DarkModeUrlBuilder get() {
        return create();
    }

    public static WebViewClientProvider getInstance() {
        return WebViewClientSingletonHolder.getInstance();
    }

    public static DarkModeUrlBuilder create() {
        return new DarkModeUrlBuilder();
    }
}
