/*
 * Dagger factory for MarketBannerStateMapper: create returns the one shared provider, while get
 * and newInstance build a new mapper on every call, so this factory caches no mapper.
 */
package com.jaldavex.core.offer.ui.markets.banner;

import dagger.internal.Factory;

public final class MarketBannerMapperProvider implements Factory {
    public static final MarketBannerMapperProvider instance = new MarketBannerMapperProvider();

    private MarketBannerMapperProvider() {
    }

    public static final MarketBannerMapperProvider create() {
        return instance;
    }

    public static final MarketBannerStateMapper newInstance() {
        return new MarketBannerStateMapper();
    }

    @Override
    public final MarketBannerStateMapper get() {
        return newInstance();
    }
}
