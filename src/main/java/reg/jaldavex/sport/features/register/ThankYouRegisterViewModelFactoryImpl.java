package reg.jaldavex.sport.features.register;

import androidx.lifecycle.d0_2;

/**
 * Adapts ThankYouRegisterViewModelFactory to ThankYouRegisterViewModel.Factory. savedStateHandle
 * is forwarded unchanged on each create.
 */
public final class ThankYouRegisterViewModelFactoryImpl implements ThankYouRegisterViewModel.Factory {
    private final ThankYouRegisterViewModelFactory factory;

    ThankYouRegisterViewModelFactoryImpl(ThankYouRegisterViewModelFactory factory) {
        this.factory = factory;
    }

    public static n90.a_2<ThankYouRegisterViewModel.Factory> create(
        ThankYouRegisterViewModelFactory factory) {
        return n80.d_2.a(new ThankYouRegisterViewModelFactoryImpl(factory));
    }

    @Override
    public ThankYouRegisterViewModel create(d0_2 savedStateHandle) {
        return factory.createViewModel(savedStateHandle);
    }
}
