/*
 * Dagger factory for MarketItemsFilter: create hands back the one shared provider, while get
 * delegates to newInstance, which constructs a fresh filter on every call.
 */
package com.jaldavex.core.offer.ui.markets.separator;

import dagger.internal.Factory;

public final class MarketSeparatorProvider implements Factory<MarketItemsFilter> {
    public static final MarketSeparatorProvider instance = new MarketSeparatorProvider();

    private MarketSeparatorProvider() {
    }

    public static final MarketSeparatorProvider create() {
        return instance;
    }

    public static final MarketItemsFilter newInstance() {
        return new MarketItemsFilter();
    }

    @Override
    public final MarketItemsFilter get() {
        return newInstance();
    }
}
