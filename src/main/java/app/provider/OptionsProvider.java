/*
 * Dagger factory whose get builds a new AddressFieldState each time through createOptions, while
 * create always hands back the one provider made at class initialization.
 */
package app.provider;

import dagger.internal.Factory;

public final class OptionsProvider implements Factory<AddressFieldState> {
    public static final OptionsProvider INSTANCE;

    @Override
    public AddressFieldState get() {
        return createOptions();
    }

    private OptionsProvider() {
    }

    static {
        OptionsProvider instance = new OptionsProvider();
        INSTANCE = instance;
    }

    public static final OptionsProvider create() {
        return INSTANCE;
    }

    public static final AddressFieldState createOptions() {
        return new AddressFieldState();
    }
}
