package reg.jaldavex.sport.di;

public final class QuinaryConfigStringProvider implements n80.c_2 {

    private abstract static class Holder {
        private static final QuinaryConfigStringProvider instance = new QuinaryConfigStringProvider();

        Holder() {}
    }

    /**
     * Returns the offer resources URL; nothing is cached, so every get() calls ApiUrls again.
     */
    public static String provide() {
        return (String) n80.e_2.c(ApiUrls.getOfferResourcesUrl());
    }

    public static QuinaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
