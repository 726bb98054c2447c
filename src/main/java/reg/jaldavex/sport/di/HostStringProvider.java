package reg.jaldavex.sport.di;

public final class HostStringProvider implements n80.c_2 {

    private abstract static class Holder {
        private static final HostStringProvider instance = new HostStringProvider();

        Holder() {}
    }

    /**
     * Goes through ServiceHosts, so a set host override replaces the default API host.
     */
    public static String provide() {
        return (String) n80.e_2.c(ServiceHosts.getApiHost());
    }

    public static HostStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
