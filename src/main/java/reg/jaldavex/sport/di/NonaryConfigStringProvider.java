package reg.jaldavex.sport.di;

public final class NonaryConfigStringProvider implements n80.c_2 {

    private abstract static class Holder {
        private static final NonaryConfigStringProvider instance = new NonaryConfigStringProvider();

        Holder() {}
    }

    /**
     * Reads the live streaming API URL on each call, while getInstance hands out one shared
     * provider.
     */
    public static String provide() {
        return (String) n80.e_2.c(ApiUrls.getLiveStreamingApiUrl());
    }

    public static NonaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
