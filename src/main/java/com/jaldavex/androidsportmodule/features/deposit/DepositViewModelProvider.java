package com.jaldavex.androidsportmodule.features.deposit;

import androidx.lifecycle.d0_2;

/**
 * Exposes DepositViewModelFactory through the DepositViewModel.DepositHost interface, and get
 * forwards the savedStateHandle unchanged.
 */
public final class DepositViewModelProvider implements DepositViewModel.DepositHost {
    private final DepositViewModelFactory viewModelFactory;

    DepositViewModelProvider(DepositViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    /**
     * Each call wraps a new provider instance and passes it to n80.d_2.a.
     */
    public static javax.inject.Provider provide(DepositViewModelFactory viewModelFactory) {
        return dagger.internal.InstanceFactory.create(new DepositViewModelProvider(viewModelFactory));
    }

    @Override
    public DepositViewModel get(d0_2 savedStateHandle) {
        return viewModelFactory.get(savedStateHandle);
    }
}
