package reg.jaldavex.sport.di;

public final class EndpointStringProvider implements n80.c_2 {

    private abstract static class Holder {
        private static final EndpointStringProvider instance = new EndpointStringProvider();

        Holder() {}
    }

    /**
     * AppModule.instance must be non-null when this runs, or a NullPointerException follows.
     */
    public static String provide() {
        return (String) n80.e_2.c(AppModule.instance.getAppsFlyerOneLinkUrl());
    }

    public static EndpointStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
