/*
 * A factory singleton whose get delegates to the static create, so each call yields a new
 * ResultMapper; instance and getInstance share one factory.
 */
package app.mapping;

public final class ClockProvider implements dagger.internal.Factory {
    public static final ClockProvider instance = new ClockProvider();

    private ClockProvider() {
    }

    public static final ClockProvider getInstance() {
        return instance;
    }

    public static final ResultMapper create() {
        return new ResultMapper();
    }

    @Override
    public ResultMapper get() {
        return create();
    }
}
