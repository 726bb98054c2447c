/*
 * Supplies the String from ApiUrls.getBettingApiUrl(); get() on the shared factory delegates to
 * provide(), and a null URL throws NullPointerException.
 */
package reg.jaldavex.sport.di;

public final class SeptenaryConfigStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Created once, on the first getInstance() call.
         */
        private static final SeptenaryConfigStringProvider instance = new SeptenaryConfigStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ApiUrls.getBettingApiUrl());
    }

    public static SeptenaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
