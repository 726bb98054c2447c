/*
 * Adapts DepositViewModelFactory to the DepositViewModel.DepositHost interface, so create forwards
 * its SavedStateHandle to the factory's get. provide wraps one new adapter in a Dagger
 * InstanceFactory, which returns that same adapter on every request.
 */
package com.jaldavex.androidsportmodule.features.deposit;

import androidx.lifecycle.SavedStateHandle;

public final class DepositViewModelProvider implements DepositViewModel.DepositHost {
    private final DepositViewModelFactory viewModelFactory;

    DepositViewModelProvider(DepositViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public static javax.inject.Provider provide(DepositViewModelFactory viewModelFactory) {
        return dagger.internal.InstanceFactory.create(new DepositViewModelProvider(viewModelFactory));
    }

    @Override
    public DepositViewModel create(SavedStateHandle savedStateHandle) {
        return viewModelFactory.get(savedStateHandle);
    }
}
