/*
 * Adapts NotificationWebViewModelFactory to the NotificationWebViewModel.Factory interface, so
 * create forwards its SavedStateHandle to the factory's get. The constructor is package-private,
 * so outside code goes through provide. That method wraps one new adapter in a Dagger
 * InstanceFactory, so every request through it yields that same adapter.
 */
package com.jaldavex.androidsportmodule.features.notificationweb;

import androidx.lifecycle.SavedStateHandle;

public final class NotificationWebViewModelProvider implements NotificationWebViewModel.Factory {
    private final NotificationWebViewModelFactory viewModelFactory;

    NotificationWebViewModelProvider(NotificationWebViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public static javax.inject.Provider provide(NotificationWebViewModelFactory viewModelFactory) {
        return dagger.internal.InstanceFactory.create(new NotificationWebViewModelProvider(viewModelFactory));
    }

    @Override
    public NotificationWebViewModel create(SavedStateHandle savedStateHandle) {
        return viewModelFactory.get(savedStateHandle);
    }
}
