package reg.jaldavex.sport.di;

public final class OfferingHostStringProvider implements n80.c_2 {

    private abstract static class Holder {
        private static final OfferingHostStringProvider instance = new OfferingHostStringProvider();

        Holder() {}
    }

    /**
     * Shares the override with getApiHost, so one override redirects both the catalog and API
     * hosts.
     */
    public static String provide() {
        return (String) n80.e_2.c(ServiceHosts.getOfferingHost());
    }

    public static OfferingHostStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
