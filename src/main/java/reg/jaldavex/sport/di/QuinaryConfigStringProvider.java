/*
 * Supplies the String from ApiUrls.getOfferResourcesUrl(); get() on the shared factory delegates
 * to provide(), and a null URL throws NullPointerException.
 */
package reg.jaldavex.sport.di;

public final class QuinaryConfigStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Created once, on the first getInstance() call.
         */
        private static final QuinaryConfigStringProvider instance = new QuinaryConfigStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ApiUrls.getOfferResourcesUrl());
    }

    public static QuinaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
