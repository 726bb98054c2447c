/*
 * Supplies the String from AppModule.getUserAgentSuffix(); get() on the shared factory delegates
 * to provide(), so a null suffix throws NullPointerException instead of being injected.
 */
package reg.jaldavex.sport.di;

public final class ServiceUrlStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final ServiceUrlStringProvider instance = new ServiceUrlStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getUserAgentSuffix());
    }

    public static ServiceUrlStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
