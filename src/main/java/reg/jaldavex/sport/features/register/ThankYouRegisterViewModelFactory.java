/*
 * Builds ThankYouRegisterViewModel from an injected Context provider plus a SavedStateHandle
 * supplied on each call. createViewModel resolves the Context and passes both values to the static
 * newInstance.
 */
package reg.jaldavex.sport.features.register;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

public final class ThankYouRegisterViewModelFactory {
    private final javax.inject.Provider<Context> contextProvider;

    public ThankYouRegisterViewModelFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ThankYouRegisterViewModelFactory create(javax.inject.Provider<Context> contextProvider) {
        return new ThankYouRegisterViewModelFactory(contextProvider);
    }

    public static ThankYouRegisterViewModel newInstance(Context context, SavedStateHandle savedStateHandle) {
        return new ThankYouRegisterViewModel(context, savedStateHandle);
    }

    public ThankYouRegisterViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // The Context provider is queried on every call rather than once at construction, and the
        // SavedStateHandle is passed on unchanged.
        return newInstance(contextProvider.get(), savedStateHandle);
    }
}
