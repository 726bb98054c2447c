package reg.jaldavex.sport.di;

public final class VersionStringProvider implements n80.c_2 {

    private abstract static class Holder {
        private static final VersionStringProvider instance = new VersionStringProvider();

        Holder() {}
    }

    /**
     * Calls the static getDefaultLanguage, so unlike the instance-based providers it needs no
     * module object.
     */
    public static String provide() {
        return (String) n80.e_2.c(AppModule.getDefaultLanguage());
    }

    public static VersionStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
