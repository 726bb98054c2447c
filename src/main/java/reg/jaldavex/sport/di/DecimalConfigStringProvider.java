package reg.jaldavex.sport.di;

public final class DecimalConfigStringProvider implements n80.c_2 {

    private abstract static class Holder {
        private static final DecimalConfigStringProvider instance = new DecimalConfigStringProvider();

        Holder() {}
    }

    /**
     * Returns the mobile web URL from ApiUrls; with no state kept, each call makes one lookup.
     */
    public static String provide() {
        return (String) n80.e_2.c(ApiUrls.getMobileWebUrl());
    }

    public static DecimalConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
