/*
 * Dependency-injection provider for MyTeamPlayerMapper. The provider is one shared instance, and
 * both create and get build a new mapper with no arguments on every call.
 */
package com.jaldavex.feature.myteam.ui;

import javax.inject.Provider;

public final class MyTeamPlayerMapperProvider implements Provider {
    public static final MyTeamPlayerMapperProvider instance = new MyTeamPlayerMapperProvider();
    private MyTeamPlayerMapperProvider() {
        super();
    }

    public static final MyTeamPlayerMapper create() {
        return new MyTeamPlayerMapper();
    }

    public static final MyTeamPlayerMapperProvider getInstance() {
        return MyTeamPlayerMapperProvider.instance;
    }

    @Override
    public MyTeamPlayerMapper get() {
        return MyTeamPlayerMapperProvider.create();
    }
}
