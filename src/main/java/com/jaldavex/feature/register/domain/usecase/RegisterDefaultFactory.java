/*
 * Dagger factory singleton that hands out NameValidator instances; get delegates to createDefault,
 * which builds a fresh validator on each call, so callers never share one through this factory.
 */
package com.jaldavex.feature.register.domain.usecase;

public final class RegisterDefaultFactory implements dagger.internal.Factory {
    public static final RegisterDefaultFactory INSTANCE = new RegisterDefaultFactory();

    private RegisterDefaultFactory() {}

    @Override
    public NameValidator get() { return createDefault(); }

    public static final RegisterDefaultFactory getInstance() { return INSTANCE; }

    public static final NameValidator createDefault() {
        return new NameValidator();
    }
}
