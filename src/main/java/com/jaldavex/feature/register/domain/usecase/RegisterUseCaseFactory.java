/*
 * Shared Dagger factory singleton for EmailValidator; get and the static createUseCase both return
 * a newly constructed validator, with no caching between calls.
 */
package com.jaldavex.feature.register.domain.usecase;

public final class RegisterUseCaseFactory implements dagger.internal.Factory {
    public static final RegisterUseCaseFactory INSTANCE = new RegisterUseCaseFactory();

    private RegisterUseCaseFactory() {}

    @Override
    public EmailValidator get() { return createUseCase(); }

    public static final RegisterUseCaseFactory getInstance() { return INSTANCE; }

    public static final EmailValidator createUseCase() { return new EmailValidator(); }
}
