/*
 * Supplies the host from ServiceHosts.getOfferingHost(). That getter returns either the override
 * or a fixed literal, so the null check in provide() never throws.
 */
package reg.jaldavex.sport.di;

public final class OfferingHostStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final OfferingHostStringProvider instance = new OfferingHostStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ServiceHosts.getOfferingHost());
    }

    public static OfferingHostStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
