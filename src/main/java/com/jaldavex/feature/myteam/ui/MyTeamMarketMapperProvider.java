/*
 * Dependency-injection provider for MyTeamMarketMapper. The provider is one shared instance, and
 * both create and get build a new mapper with no arguments on every call.
 */
package com.jaldavex.feature.myteam.ui;

import javax.inject.Provider;

public final class MyTeamMarketMapperProvider implements Provider {
    public static final MyTeamMarketMapperProvider instance = new MyTeamMarketMapperProvider();
    private MyTeamMarketMapperProvider() {
        super();
    }

    public static final MyTeamMarketMapper create() {
        return new MyTeamMarketMapper();
    }

    public static final MyTeamMarketMapperProvider getInstance() {
        return MyTeamMarketMapperProvider.instance;
    }

    @Override
    public MyTeamMarketMapper get() {
        return MyTeamMarketMapperProvider.create();
    }
}
