/*
 * Supplies the String from ApiUrls.getPromotionPath(); get() on the one shared factory delegates
 * to provide(), and a null path throws NullPointerException.
 */
package reg.jaldavex.sport.di;

public final class QuaternaryConfigStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Created once, on the first getInstance() call.
         */
        private static final QuaternaryConfigStringProvider instance = new QuaternaryConfigStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ApiUrls.getPromotionPath());
    }

    public static QuaternaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
