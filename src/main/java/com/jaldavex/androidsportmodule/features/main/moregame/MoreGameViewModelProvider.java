/*
 * Adapts MoreGameViewModelFactory to the MoreGameViewModel.MoreGameViewModelFactory interface,
 * whose create takes no arguments and forwards to get. provide wraps one new adapter in a Dagger
 * InstanceFactory, which returns that same adapter on every request.
 */
package com.jaldavex.androidsportmodule.features.main.moregame;

public final class MoreGameViewModelProvider implements MoreGameViewModel.MoreGameViewModelFactory {
    private final MoreGameViewModelFactory viewModelFactory;

    MoreGameViewModelProvider(MoreGameViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public static javax.inject.Provider provide(MoreGameViewModelFactory viewModelFactory) {
        return dagger.internal.InstanceFactory.create(new MoreGameViewModelProvider(viewModelFactory));
    }

    @Override
    public MoreGameViewModel create() {
        return viewModelFactory.get();
    }
}
