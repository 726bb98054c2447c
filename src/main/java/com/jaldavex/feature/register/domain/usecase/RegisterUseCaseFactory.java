package com.jaldavex.feature.register.domain.usecase;

public final class RegisterUseCaseFactory implements n80.c_2 {
    public static final RegisterUseCaseFactory INSTANCE = new RegisterUseCaseFactory();

    private RegisterUseCaseFactory() {}

    @Override
    public RegisterUseCase get() { return createUseCase(); }

    public static final RegisterUseCaseFactory getInstance() { return INSTANCE; }

    public static final RegisterUseCase createUseCase() { return new RegisterUseCase(); }
}
