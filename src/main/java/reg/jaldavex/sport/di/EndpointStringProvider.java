/*
 * Supplies the String from AppModule.getAppsFlyerOneLinkUrl() on the module's INSTANCE; get()
 * delegates to provide(), which throws NullPointerException if the module returns null.
 */
package reg.jaldavex.sport.di;

public final class EndpointStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final EndpointStringProvider instance = new EndpointStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAppsFlyerOneLinkUrl());
    }

    public static EndpointStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
