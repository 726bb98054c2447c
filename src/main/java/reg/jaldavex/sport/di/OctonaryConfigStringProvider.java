/*
 * Supplies the String from ApiUrls.getOfferApiUrl(); get() on the shared factory delegates to
 * provide(), and a null value throws NullPointerException.
 */
package reg.jaldavex.sport.di;

public final class OctonaryConfigStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Created once, when the first getInstance() call loads Holder.
         */
        private static final OctonaryConfigStringProvider instance = new OctonaryConfigStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ApiUrls.getOfferApiUrl());
    }

    public static OctonaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
