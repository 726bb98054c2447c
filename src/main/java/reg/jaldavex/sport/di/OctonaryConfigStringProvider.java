package reg.jaldavex.sport.di;

public final class OctonaryConfigStringProvider implements n80.c_2 {

    private abstract static class Holder {
        private static final OctonaryConfigStringProvider instance = new OctonaryConfigStringProvider();

        Holder() {}
    }

    /**
     * The offer API URL is fetched again each time; the singleton only spares creating new
     * providers.
     */
    public static String provide() {
        return (String) n80.e_2.c(ApiUrls.getOfferApiUrl());
    }

    public static OctonaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
