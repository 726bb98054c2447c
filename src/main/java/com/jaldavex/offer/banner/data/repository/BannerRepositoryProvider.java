/*
 * Supplies banner repositories for injection. The provider is one shared instance, but its get
 * builds a new BannerRepositoryImpl on every call, so callers never share a repository through it.
 */
package com.jaldavex.offer.banner.data.repository;

import javax.inject.Provider;

public final class BannerRepositoryProvider implements Provider {
    public static final BannerRepositoryProvider instance = new BannerRepositoryProvider();

    private BannerRepositoryProvider() {
    }

    public static final BannerRepositoryProvider getInstance() {
        return instance;
    }

    public static final BannerRepositoryImpl newRepository() {
        return new BannerRepositoryImpl();
    }

    @Override
    public BannerRepositoryImpl get() {
        return newRepository();
    }
}
