/*
 * Dependency-injection provider for MyTeamSelectionViewStateConverter. The provider is one shared
 * instance reached through getInstance, and create builds a new converter with no arguments.
 */
package com.jaldavex.feature.myteam.ui;

import javax.inject.Provider;

public final class MyTeamSelectionViewStateConverterProvider implements Provider {
    public static final MyTeamSelectionViewStateConverterProvider instance = new MyTeamSelectionViewStateConverterProvider();
    private MyTeamSelectionViewStateConverterProvider() {
        super();
    }

    public static final MyTeamSelectionViewStateConverter create() {
        return new MyTeamSelectionViewStateConverter();
    }

    public static final MyTeamSelectionViewStateConverterProvider getInstance() {
        return MyTeamSelectionViewStateConverterProvider.instance;
    }

    /**
     * Delegates to create, so each injection gets a separate converter rather than a shared one.
     */
    @Override
    public MyTeamSelectionViewStateConverter get() {
        return MyTeamSelectionViewStateConverterProvider.create();
    }
}
