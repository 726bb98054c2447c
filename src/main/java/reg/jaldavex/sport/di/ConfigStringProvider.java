/*
 * Supplies the String from ApiUrls.getGlobalApiUrl(); get() on the one shared factory delegates to
 * provide(), and a null URL throws NullPointerException.
 */
package reg.jaldavex.sport.di;

public final class ConfigStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final ConfigStringProvider instance = new ConfigStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ApiUrls.getGlobalApiUrl());
    }

    public static ConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
