/*
 * Dagger factory singleton that supplies an ActivationDelayCalculator on each request, sharing no
 * state between calls.
 */
package com.jaldavex.inappmessage.domain.usecase;

import dagger.internal.Factory;

public final class InAppMessageUseCaseProvider implements Factory {
    public static final InAppMessageUseCaseProvider INSTANCE = new InAppMessageUseCaseProvider();

    private InAppMessageUseCaseProvider() {}

    @Override
    public ActivationDelayCalculator get() {
        return createUseCase();
    }

    /**
     * Instantiate a new {@link ActivationDelayCalculator}.
     */
    public static final ActivationDelayCalculator createUseCase() {
        return new ActivationDelayCalculator();
    }

    public static final InAppMessageUseCaseProvider getInstance() {
        return INSTANCE;
    }
}
