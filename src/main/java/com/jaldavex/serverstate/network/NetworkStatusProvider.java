/*
 * Supplies ServerErrorInterceptor objects through the javax.inject Provider interface. There is
 * one shared static provider, and get() delegates to createStatus(), which constructs a separate
 * interceptor for each call rather than caching one.
 */
package com.jaldavex.serverstate.network;

import javax.inject.Provider;

public final class NetworkStatusProvider implements Provider {

    public static final NetworkStatusProvider instance = new NetworkStatusProvider();

    private NetworkStatusProvider() {
    }

    public static final NetworkStatusProvider getInstance() {
        return NetworkStatusProvider.instance;
    }

    public static final ServerErrorInterceptor createStatus() {
        return new ServerErrorInterceptor();
    }

    @Override
    public ServerErrorInterceptor get() {
        return NetworkStatusProvider.createStatus();
    }
}
