/*
 * Supplies the String from ApiUrls.getHealthCdnUrl(); get() on the one shared factory delegates to
 * provide(), and a null URL throws NullPointerException.
 */
package reg.jaldavex.sport.di;

public final class SecondaryConfigStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Created once, on the first getInstance() call.
         */
        private static final SecondaryConfigStringProvider instance = new SecondaryConfigStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ApiUrls.getHealthCdnUrl());
    }

    public static SecondaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
