package reg.jaldavex.sport.di;

public final class SenaryConfigStringProvider implements n80.c_2 {

    private abstract static class Holder {
        /**
         * Created on the first getInstance call through class initialization, which the JVM runs
         * once.
         */
        private static final SenaryConfigStringProvider instance = new SenaryConfigStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) n80.e_2.c(ApiUrls.getSportApiUrl());
    }

    public static SenaryConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
