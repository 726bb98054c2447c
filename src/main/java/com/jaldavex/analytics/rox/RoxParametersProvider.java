/*
 * Injection provider for RoxParameters; one shared provider INSTANCE, with get and create each
 * returning a fresh holder whose parameter map is still null.
 */
package com.jaldavex.analytics.rox;

import javax.inject.Provider;

public final class RoxParametersProvider implements Provider {

    public static final RoxParametersProvider INSTANCE = new RoxParametersProvider();

    private RoxParametersProvider() {
    }

    @Override
    public RoxParameters get() {
        return create();
    }

    public static final RoxParametersProvider getInstance() {
        return INSTANCE;
    }

    public static final RoxParameters create() {
        return new RoxParameters();
    }
}
