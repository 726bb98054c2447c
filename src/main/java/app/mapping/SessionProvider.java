/*
 * A factory singleton whose get delegates to the static create, so each call yields a new
 * EventMapper; instance and getInstance share one factory.
 */
package app.mapping;

public final class SessionProvider implements dagger.internal.Factory {
    public static final SessionProvider instance = new SessionProvider();

    private SessionProvider() {
    }

    public static final SessionProvider getInstance() {
        return instance;
    }

    public static final EventMapper create() {
        return new EventMapper();
    }

    @Override
    public EventMapper get() {
        return create();
    }
}
