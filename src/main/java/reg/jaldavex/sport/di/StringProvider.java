/*
 * Supplies the brand code string from the static AppModule.getBrandCode(), rejecting null with
 * NullPointerException. The provider instance comes from a lazily loaded holder class.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Preconditions;

public final class StringProvider implements javax.inject.Provider {
    private static final class InstanceHolder {
        private static final StringProvider INSTANCE = new StringProvider();

        private InstanceHolder() {
        }
    }

    public static StringProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideString() {
        return (String) Preconditions.checkNotNull(AppModule.getBrandCode());
    }

    @Override // provider.Provider
    public String get() {
        return provideString();
    }
}
