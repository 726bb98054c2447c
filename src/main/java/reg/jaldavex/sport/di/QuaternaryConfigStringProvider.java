package reg.jaldavex.sport.di;

public final class QuaternaryConfigStringProvider implements n80.c_2 {

    private abstract static class Holder {
        private static final QuaternaryConfigStringProvider instance = new QuaternaryConfigStringProvider();

        Holder() {}
    }

    /**
     * Returns the promotion path as ApiUrls gives it, with no caching or formatting here.
     */
    public static String provide() {
        return (String) n80.e_2.c(ApiUrls.getPromotionPath());
    }

    public static QuaternaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
