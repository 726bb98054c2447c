/*
 * Supplies SingleCacheFactory objects through the javax.inject Provider interface. The provider is
 * a single static instance, but get() delegates to createScheduler(), which builds a new factory
 * on every call.
 */
package com.jaldavex.sdk.rx;

import javax.inject.Provider;

public final class RxProvider implements Provider {

    public static final RxProvider instance = new RxProvider();

    private RxProvider() {
    }

    public static final RxProvider getInstance() {
        return RxProvider.instance;
    }

    public static final SingleCacheFactory createScheduler() {
        return new SingleCacheFactory();
    }

    @Override
    public SingleCacheFactory get() {
        return RxProvider.createScheduler();
    }
}
