/*
 * Supplies the int from AppModule.getMaxSize(); get() boxes it with Integer.valueOf because a
 * Provider returns objects. A primitive cannot be null, so unlike its sibling providers it skips
 * checkNotNull.
 */
package reg.jaldavex.sport.di;

public final class MaxRetriesProvider implements javax.inject.Provider {
    private static final class InstanceHolder {
        private static final MaxRetriesProvider INSTANCE = new MaxRetriesProvider();

        private InstanceHolder() {
        }
    }

    public static MaxRetriesProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static int provideMaxRetries() {
        return AppModule.getMaxSize();
    }

    @Override // provider.Provider
    public Integer get() {
        return Integer.valueOf(provideMaxRetries());
    }
}
