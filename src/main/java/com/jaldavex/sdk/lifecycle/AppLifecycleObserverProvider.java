/*
 * Supplies AppLifecycleObserver objects through the javax.inject Provider interface. The provider
 * itself is one shared static instance, but every get() call builds a fresh observer instead of
 * reusing one.
 */
package com.jaldavex.sdk.lifecycle;

import javax.inject.Provider;

public final class AppLifecycleObserverProvider implements Provider {

    public static final AppLifecycleObserverProvider instance = new AppLifecycleObserverProvider();

    private AppLifecycleObserverProvider() {
    }

    public static final AppLifecycleObserverProvider getInstance() {
        return AppLifecycleObserverProvider.instance;
    }

    public static final AppLifecycleObserver createObserver() {
        return new AppLifecycleObserver();
    }

    @Override
    public AppLifecycleObserver get() {
        return AppLifecycleObserverProvider.createObserver();
    }
}
