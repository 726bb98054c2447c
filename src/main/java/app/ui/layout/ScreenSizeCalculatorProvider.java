/*
 * javax.inject Provider for ScreenSizeCalculator. The provider itself is a singleton, but get and
 * create build a new calculator on every call, so the provider never shares a calculator between
 * callers.
 */
package app.ui.layout;

import javax.inject.Provider;

public final class ScreenSizeCalculatorProvider implements Provider {
    public static final ScreenSizeCalculatorProvider INSTANCE = new ScreenSizeCalculatorProvider();

    private ScreenSizeCalculatorProvider() {
    }

    public static final ScreenSizeCalculatorProvider getInstance() {
        return INSTANCE;
    }

    public static final ScreenSizeCalculator create() {
        return new ScreenSizeCalculator();
    }

    @Override // provider.Provider
    public ScreenSizeCalculator get() {
        return create();
    }
}
