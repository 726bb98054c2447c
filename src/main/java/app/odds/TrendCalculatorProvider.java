/*
 * Singleton injection provider that hands out TrendCalculator instances through the static
 * createCalculator factory.
 */
package app.odds;

import javax.inject.Provider;

public final class TrendCalculatorProvider implements Provider {

    public static final TrendCalculatorProvider INSTANCE = new TrendCalculatorProvider();

    private TrendCalculatorProvider() {
    }

    public static final TrendCalculatorProvider getInstance() {
        return INSTANCE;
    }

    public static final TrendCalculator createCalculator() {
        return new TrendCalculator();
    }

    /**
     * Each call builds a fresh calculator instead of reusing one, so callers never share an
     * instance.
     */
    @Override
    public TrendCalculator get() {
        return createCalculator();
    }
}
