/*
 * Supplies the String from ApiUrls.getSportApiUrl(); get() on the shared factory delegates to
 * provide(), and a null URL throws NullPointerException.
 */
package reg.jaldavex.sport.di;

public final class SenaryConfigStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Created once, on the first getInstance() call.
         */
        private static final SenaryConfigStringProvider instance = new SenaryConfigStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ApiUrls.getSportApiUrl());
    }

    public static SenaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
