/*
 * Dagger factory producing a fresh AmountViewState on every get call via createStub; the provider
 * is a single static instance returned by create.
 */
package app.provider;

import dagger.internal.Factory;

public final class StubProvider implements Factory<AmountViewState> {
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
