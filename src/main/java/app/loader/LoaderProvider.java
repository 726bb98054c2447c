/*
 * Dagger factory for ResetPasswordExceptionMapper; the static initializer builds the one provider
 * instance, create returns it, and each get constructs a fresh mapper via createLoader with
 * nothing cached.
 */
package app.loader;

import dagger.internal.Factory;

public final class LoaderProvider implements Factory<ResetPasswordExceptionMapper> {
    public static final LoaderProvider INSTANCE;

    @Override
    public ResetPasswordExceptionMapper get() {
        return createLoader();
    }

    private LoaderProvider() {
    }

    static {
        LoaderProvider instance = new LoaderProvider();
        INSTANCE = instance;
    }

    public static final LoaderProvider create() {
        return INSTANCE;
    }

    public static final ResetPasswordExceptionMapper createLoader() {
        return new ResetPasswordExceptionMapper();
    }
}
