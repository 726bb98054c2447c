/*
 * Hands out LockManager objects through the javax.inject Provider interface. One static provider
 * instance is shared, while get() delegates to createNavigator(), which constructs a new
 * LockManager on every call.
 */
package com.jaldavex.sdk.navigation;

import javax.inject.Provider;

public final class NavigationProvider implements Provider {

    public static final NavigationProvider instance = new NavigationProvider();

    private NavigationProvider() {
    }

    public static final NavigationProvider getInstance() {
        return NavigationProvider.instance;
    }

    public static final LockManager createNavigator() {
        return new LockManager();
    }

    @Override
    public LockManager get() {
        return NavigationProvider.createNavigator();
    }
}
