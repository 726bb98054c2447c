/*
 * Singleton injection provider whose get call goes through the static createCalculator factory.
 */
package app.odds;

import javax.inject.Provider;

public final class AlignmentCalculatorProvider implements Provider {

    public static final AlignmentCalculatorProvider INSTANCE = new AlignmentCalculatorProvider();

    private AlignmentCalculatorProvider() {
    }

    public static final AlignmentCalculatorProvider getInstance() {
        return INSTANCE;
    }

    public static final OddsAlignmentCalculator createCalculator() {
        return new OddsAlignmentCalculator();
    }

    /**
     * Each call builds a new OddsAlignmentCalculator, so nothing is cached or shared between
     * callers.
     */
    @Override
    public OddsAlignmentCalculator get() {
        return createCalculator();
    }
}
