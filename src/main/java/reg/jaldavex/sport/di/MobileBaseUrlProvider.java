/*
 * Supplies ApiUrls.getMobileBaseUrl(), so when the ApiUrls override is set it returns the override
 * rather than the mobile default. checkNotNull turns a null into NullPointerException, and the
 * provider comes from a holder-class singleton.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Preconditions;

public final class MobileBaseUrlProvider implements javax.inject.Provider {
    private static final class InstanceHolder {
        private static final MobileBaseUrlProvider INSTANCE = new MobileBaseUrlProvider();

        private InstanceHolder() {
        }
    }

    public static MobileBaseUrlProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideMobileBaseUrl() {
        return (String) Preconditions.checkNotNull(ApiUrls.getMobileBaseUrl());
    }

    @Override // provider.Provider
    public String get() {
        return provideMobileBaseUrl();
    }
}
