/*
 * Supplies the host String from ServiceHosts.getApiHost(), which falls back to a fixed literal
 * when no override is set, so the null check here cannot fail.
 */
package reg.jaldavex.sport.di;

public final class HostStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final HostStringProvider instance = new HostStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ServiceHosts.getApiHost());
    }

    public static HostStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
