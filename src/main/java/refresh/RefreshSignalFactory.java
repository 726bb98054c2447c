/*
 * Dagger factory that builds a new RefreshSignal on every get call; the factory itself is one
 * stateless shared instance.
 */
package refresh;

public final class RefreshSignalFactory implements dagger.internal.Factory {
    public static final RefreshSignalFactory instance = new RefreshSignalFactory();

    private RefreshSignalFactory() {
    }

    public static final RefreshSignalFactory getInstance() {
        return instance;
    }

    public static final RefreshSignal createSignal() {
        return new RefreshSignal();
    }

    @Override
    public RefreshSignal get() {
        return createSignal();
    }
}
