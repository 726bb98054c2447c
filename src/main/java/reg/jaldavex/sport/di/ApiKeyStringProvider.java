/*
 * Supplies the String returned by AppModule.getDefaultCountry(), a static call rather than one on
 * AppModule.INSTANCE; get() on the one shared factory delegates to provide(), which rejects null.
 */
package reg.jaldavex.sport.di;

public final class ApiKeyStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final ApiKeyStringProvider instance = new ApiKeyStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.getDefaultCountry());
    }

    public static ApiKeyStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
