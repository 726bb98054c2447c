/*
 * Supplies GrpcStatusInterceptor objects through the javax.inject Provider interface. The provider
 * is kept as one static instance, while get() delegates to createState(), so every request yields
 * a newly constructed interceptor.
 */
package com.jaldavex.serverstate.network;

import javax.inject.Provider;

public final class NetworkStateProvider implements Provider {

    public static final NetworkStateProvider instance = new NetworkStateProvider();

    private NetworkStateProvider() {
    }

    public static final NetworkStateProvider getInstance() {
        return NetworkStateProvider.instance;
    }

    public static final GrpcStatusInterceptor createState() {
        return new GrpcStatusInterceptor();
    }

    @Override
    public GrpcStatusInterceptor get() {
        return NetworkStateProvider.createState();
    }
}
