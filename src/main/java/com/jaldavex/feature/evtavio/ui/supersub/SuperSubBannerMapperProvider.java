/*
 * Dependency-injection provider for SuperSubBannerMapper. The provider itself is one shared
 * instance, but create and get build a new mapper on every call, since the mapper takes no
 * constructor arguments.
 */
package com.jaldavex.feature.evtavio.ui.supersub;

import javax.inject.Provider;

public final class SuperSubBannerMapperProvider implements Provider {
    public static final SuperSubBannerMapperProvider instance = new SuperSubBannerMapperProvider();
    private SuperSubBannerMapperProvider() {
        super();
    }

    public static final SuperSubBannerMapper create() {
        return new SuperSubBannerMapper();
    }

    public static final SuperSubBannerMapperProvider getInstance() {
        return SuperSubBannerMapperProvider.instance;
    }

    @Override
    public SuperSubBannerMapper get() {
        return SuperSubBannerMapperProvider.create();
    }
}
