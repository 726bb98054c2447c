/*
 * Supplies the String from ApiUrls.getApifUrl(); get() on the one shared factory delegates to
 * provide(), and a null URL throws NullPointerException.
 */
package reg.jaldavex.sport.di;

public final class TertiaryConfigStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Created once, on the first getInstance() call.
         */
        private static final TertiaryConfigStringProvider instance = new TertiaryConfigStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ApiUrls.getApifUrl());
    }

    public static TertiaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
