package reg.jaldavex.sport.di;

public final class SeptenaryConfigStringProvider implements n80.c_2 {

    private abstract static class Holder {
        private static final SeptenaryConfigStringProvider instance = new SeptenaryConfigStringProvider();

        Holder() {}
    }

    /**
     * Returns the betting API URL from ApiUrls on every call, because this class holds no state.
     */
    public static String provide() {
        return (String) n80.e_2.c(ApiUrls.getBettingApiUrl());
    }

    public static SeptenaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
