package app.provider;

import n80.c_2;

/**
 * get() returns a fresh AddressFieldState each call, while INSTANCE is the one shared provider
 * object.
 */
public final class OptionsProvider implements c_2<AddressFieldState> {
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
