package reg.jaldavex.sport.di;

public final class SecondaryConfigStringProvider implements n80.c_2 {

    private abstract static class Holder {
        /**
         * Built once, when getInstance first touches Holder.
         */
        private static final SecondaryConfigStringProvider instance = new SecondaryConfigStringProvider();

        Holder() {}
    }

    /**
     * Reads the health CDN URL on every call, with no caching.
     */
    public static String provide() {
        return (String) n80.e_2.c(ApiUrls.getHealthCdnUrl());
    }

    public static SecondaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
