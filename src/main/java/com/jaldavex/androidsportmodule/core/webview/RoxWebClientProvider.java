/*
 * Builds a RoxSessionUrlBuilder around a RoxSessionManager drawn from the wrapped injection
 * provider.
 */
package com.jaldavex.androidsportmodule.core.webview;

import javax.inject.Provider;

import com.jaldavex.rox.helper.RoxSessionManager;

public final class RoxWebClientProvider implements Provider {
    private final javax.inject.Provider<RoxSessionManager> provider;

    public RoxWebClientProvider(javax.inject.Provider<RoxSessionManager> provider) {
        this.provider = provider;
    }

    public static RoxWebClientProvider create(javax.inject.Provider<RoxSessionManager> provider) {
        return new RoxWebClientProvider(provider);
    }

    /**
     * Static path for callers that already hold a session manager, bypassing the provider.
     */
    public static RoxSessionUrlBuilder createWithRoxHelper(RoxSessionManager roxSessionHelper) {
        return new RoxSessionUrlBuilder(roxSessionHelper);
    }

    @Override
    public RoxSessionUrlBuilder get() {
        // The session manager is requested from the provider on every get, and each call yields a
        // new builder.
        return createWithRoxHelper(this.provider.get());
    }
}
