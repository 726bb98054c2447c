/*
 * Adapts DepositHeaderViewModelFactory to the DepositHeaderViewModel.Factory interface, so create
 * forwards its SavedStateHandle to the factory's get. The constructor is package-private, so
 * outside code obtains the adapter through provide. That method wraps one new adapter in a Dagger
 * InstanceFactory, which returns that same instance on every request.
 */
package com.jaldavex.androidsportmodule.features.deposit;

import androidx.lifecycle.SavedStateHandle;

public final class DepositHeaderViewModelProvider implements DepositHeaderViewModel.Factory {
    private final DepositHeaderViewModelFactory headerViewModelFactory;

    DepositHeaderViewModelProvider(DepositHeaderViewModelFactory headerViewModelFactory) {
        this.headerViewModelFactory = headerViewModelFactory;
    }

    public static javax.inject.Provider provide(DepositHeaderViewModelFactory headerViewModelFactory) {
        return dagger.internal.InstanceFactory.create(new DepositHeaderViewModelProvider(headerViewModelFactory));
    }

    @Override
    public DepositHeaderViewModel create(SavedStateHandle savedStateHandle) {
        return headerViewModelFactory.get(savedStateHandle);
    }
}
