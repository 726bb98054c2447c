/*
 * A factory singleton whose get delegates to the static create, so each call yields a new
 * TncMapper; instance and getInstance share one factory.
 */
package inject.factories;

public final class ServiceProvider implements dagger.internal.Factory {
    public static final ServiceProvider instance = new ServiceProvider();

    private ServiceProvider() {
    }

    public static final ServiceProvider getInstance() {
        return instance;
    }

    public static final TncMapper create() {
        return new TncMapper();
    }

    @Override
    public TncMapper get() {
        return create();
    }
}
