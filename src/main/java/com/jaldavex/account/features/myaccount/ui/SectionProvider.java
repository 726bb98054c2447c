/*
 * Supplies ReferralStateReducer objects to dependency injection; the provider is one shared
 * INSTANCE, but get and the static create each build a new reducer on every call.
 */
package com.jaldavex.account.features.myaccount.ui;

import javax.inject.Provider;

public final class SectionProvider implements Provider {

    public static final SectionProvider INSTANCE = new SectionProvider();

    private SectionProvider() {
    }

    @Override
    public ReferralStateReducer get() {
        return create();
    }

    public static final SectionProvider getInstance() {
        return INSTANCE;
    }

    public static final ReferralStateReducer create() {
        return new ReferralStateReducer();
    }
}
