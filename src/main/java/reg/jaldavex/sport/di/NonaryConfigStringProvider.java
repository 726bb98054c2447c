/*
 * Supplies the String from ApiUrls.getLiveStreamingApiUrl(); get() on the one shared factory
 * delegates to provide(), and a null value throws NullPointerException.
 */
package reg.jaldavex.sport.di;

public final class NonaryConfigStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Created once, when the first getInstance() call initializes Holder.
         */
        private static final NonaryConfigStringProvider instance = new NonaryConfigStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ApiUrls.getLiveStreamingApiUrl());
    }

    public static NonaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
