/*
 * Supplies the String from AppModule.INSTANCE.getEmptyValue(), null-checked so that a null throws
 * NullPointerException. As a singleton provider, it repeats that call on every get().
 */
package reg.jaldavex.sport.di;

import dagger.internal.Preconditions;

public final class StringConstantProvider implements javax.inject.Provider {
    private static final class InstanceHolder {
        private static final StringConstantProvider INSTANCE = new StringConstantProvider();

        private InstanceHolder() {
        }
    }

    public static StringConstantProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideStringConstant() {
        return (String) Preconditions.checkNotNull(AppModule.INSTANCE.getEmptyValue());
    }

    @Override // provider.Provider
    public String get() {
        return provideStringConstant();
    }
}
