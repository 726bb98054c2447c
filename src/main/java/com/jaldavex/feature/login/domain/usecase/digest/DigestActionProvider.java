/*
 * Dagger factory that builds a new LoginDigestCheck on every get() by delegating to newAction().
 * The factory itself is a single shared object behind a private constructor, so getInstance()
 * always returns INSTANCE.
 */
package com.jaldavex.feature.login.domain.usecase.digest;

public final class DigestActionProvider implements dagger.internal.Factory {
    public static final DigestActionProvider INSTANCE = new DigestActionProvider();

    private DigestActionProvider() {
    }

    public static final DigestActionProvider getInstance() {
        return INSTANCE;
    }

    public static final LoginDigestCheck newAction() {
        return new LoginDigestCheck();
    }

    @Override
    public LoginDigestCheck get() {
        return newAction();
    }
}
