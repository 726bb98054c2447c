/*
 * A factory singleton whose get delegates to the static create, so each call yields a new
 * ScrollController; instance and getInstance share one factory.
 */
package app.scroll;

public final class PagingProvider implements dagger.internal.Factory {
    public static final PagingProvider instance = new PagingProvider();

    private PagingProvider() {
    }

    public static final PagingProvider getInstance() {
        return instance;
    }

    public static final ScrollController create() {
        return new ScrollController();
    }

    @Override
    public ScrollController get() {
        return create();
    }
}
