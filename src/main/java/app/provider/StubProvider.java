package app.provider;

import n80.c_2;

/**
 * get() builds a new AmountViewState on every call; only the provider itself is a shared
 * singleton.
 */
public final class StubProvider implements c_2<AmountViewState> {
    public static final StubProvider INSTANCE;

    @Override
    public AmountViewState get() {
        return createStub();
    }

    private StubProvider() {
    }

    static {
        StubProvider instance = new StubProvider();
        INSTANCE = instance;
    }

    public static final StubProvider create() {
        return INSTANCE;
    }

    public static final AmountViewState createStub() {
        return new AmountViewState();
    }
}
