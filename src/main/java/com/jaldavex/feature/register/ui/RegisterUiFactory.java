/*
 * Dagger factory singleton for EmailAction; get delegates to create, which returns a new
 * EmailAction on every call.
 */
package com.jaldavex.feature.register.ui;

public final class RegisterUiFactory implements dagger.internal.Factory {
    public static final RegisterUiFactory INSTANCE = new RegisterUiFactory();

    private RegisterUiFactory() {}

    @Override
    public EmailAction get() { return create(); }

    public static final RegisterUiFactory getInstance() { return INSTANCE; }

    public static final EmailAction create() { return new EmailAction(); }
}
