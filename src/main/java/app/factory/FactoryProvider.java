/*
 * Dagger factory for SportEnumConverter; create returns the single provider built at class load,
 * and get delegates to createFactory, so each call yields a new converter.
 */
package app.factory;

import dagger.internal.Factory;

public final class FactoryProvider implements Factory<SportEnumConverter> {
    public static final FactoryProvider INSTANCE;

    @Override
    public SportEnumConverter get() {
        return createFactory();
    }

    private FactoryProvider() {
    }

    static {
        FactoryProvider instance = new FactoryProvider();
        INSTANCE = instance;
    }

    public static final FactoryProvider create() {
        return INSTANCE;
    }

    public static final SportEnumConverter createFactory() {
        return new SportEnumConverter();
    }
}
