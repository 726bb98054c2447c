/*
 * Exposes ThankYouRegisterViewModelFactory through the ThankYouRegisterViewModel.Factory
 * interface, passing each SavedStateHandle straight through.
 */
package reg.jaldavex.sport.features.register;

import androidx.lifecycle.SavedStateHandle;

public final class ThankYouRegisterViewModelFactoryImpl implements ThankYouRegisterViewModel.Factory {
    private final ThankYouRegisterViewModelFactory factory;

    ThankYouRegisterViewModelFactoryImpl(ThankYouRegisterViewModelFactory factory) {
        this.factory = factory;
    }

    public static javax.inject.Provider<ThankYouRegisterViewModel.Factory> create(
        ThankYouRegisterViewModelFactory factory) {
        // Wrapped in InstanceFactory, whose get() returns this same adapter every time; only the
        // view models are new per create.
        return dagger.internal.InstanceFactory.create(new ThankYouRegisterViewModelFactoryImpl(factory));
    }

    @Override
    public ThankYouRegisterViewModel create(SavedStateHandle savedStateHandle) {
        return factory.createViewModel(savedStateHandle);
    }
}
