/*
 * Supplies ApiConstants built by AppModule.provideAppInfo(), wrapped in Preconditions.checkNotNull
 * so that a null result throws NullPointerException at lookup rather than later. get() delegates
 * to the static method, and the singleton comes from a lazily loaded holder class.
 */
package reg.jaldavex.sport.di;

import regulation6.ApiConstants;

import dagger.internal.Preconditions;

public final class ApiConstantsProvider implements javax.inject.Provider {
    private static final class InstanceHolder {
        private static final ApiConstantsProvider INSTANCE = new ApiConstantsProvider();

        private InstanceHolder() {
        }
    }

    public static ApiConstantsProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ApiConstants provideApiConstants() {
        return (ApiConstants) Preconditions.checkNotNull(AppModule.provideAppInfo());
    }

    @Override // provider.Provider
    public ApiConstants get() {
        return provideApiConstants();
    }
}
