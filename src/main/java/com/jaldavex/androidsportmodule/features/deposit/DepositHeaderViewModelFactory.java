/*
 * Builds DepositHeaderViewModel instances. The instance method get pulls a Context from the stored
 * provider and passes it, with the caller's SavedStateHandle, to the static createViewModel, which
 * just calls the constructor.
 */
package com.jaldavex.androidsportmodule.features.deposit;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

public final class DepositHeaderViewModelFactory {
    private final javax.inject.Provider contextProvider;

    public DepositHeaderViewModelFactory(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DepositHeaderViewModelFactory create(javax.inject.Provider contextProvider) {
        return new DepositHeaderViewModelFactory(contextProvider);
    }

    public static DepositHeaderViewModel createViewModel(Context context, SavedStateHandle savedStateHandle) {
        return new DepositHeaderViewModel(context, savedStateHandle);
    }

    public DepositHeaderViewModel get(SavedStateHandle savedStateHandle) {
        // The provider is a raw type, so a value that is not a Context fails only here, with a
        // ClassCastException.
        return createViewModel((Context)contextProvider.get(), savedStateHandle);
    }
}
