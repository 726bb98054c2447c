/*
 * Supplies the DAM base URL from ApiUrls.getDamBaseUrl(), the one ApiUrls getter that ignores the
 * override. The value therefore stays fixed whatever override is set, and the provider is a lazily
 * created singleton.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Preconditions;

public final class DamBaseUrlProvider implements javax.inject.Provider {
    private static final class InstanceHolder {
        private static final DamBaseUrlProvider INSTANCE = new DamBaseUrlProvider();

        private InstanceHolder() {
        }
    }

    public static DamBaseUrlProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideDamBaseUrl() {
        return (String) Preconditions.checkNotNull(ApiUrls.getDamBaseUrl());
    }

    @Override // provider.Provider
    public String get() {
        return provideDamBaseUrl();
    }
}
