package app.providers2;

/**
 * Dagger factory for Clock. The singleton INSTANCE serves getInstance, and get() forwards to
 * createClock, which builds a new Clock each time.
 */
public final class ClockFactory implements dagger.internal.Factory {

    public static final ClockFactory INSTANCE = new ClockFactory();

    private ClockFactory() {}

    public static final ClockFactory getInstance() {
        return INSTANCE;
    }

    public static final Clock createClock() {
        return new Clock();
    }

    @Override
    public Clock get() {
        return createClock();
    }
}
