package reg.jaldavex.sport.features.register;

import android.content.Context;

import androidx.lifecycle.d0_2;

public final class ThankYouRegisterViewModelFactory {
    private final n90.a_2<Context> contextProvider;

    public ThankYouRegisterViewModelFactory(n90.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ThankYouRegisterViewModelFactory create(n90.a_2<Context> contextProvider) {
        return new ThankYouRegisterViewModelFactory(contextProvider);
    }

    public static ThankYouRegisterViewModel newInstance(Context context, d0_2 savedStateHandle) {
        return new ThankYouRegisterViewModel(context, savedStateHandle);
    }

    /**
     * Context is read from the provider on every call. The savedStateHandle belongs to one view
     * model and must come from the caller; nothing here keeps it.
     */
    public ThankYouRegisterViewModel createViewModel(d0_2 savedStateHandle) {
        return newInstance(contextProvider.get(), savedStateHandle);
    }
}
