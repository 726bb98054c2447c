/*
 * Each host getter returns hostOverride when it is non-null and otherwise its own fixed default,
 * so that one override replaces both hosts at once.
 */
package reg.jaldavex.sport.di;

public final class ServiceHosts {
    public static final ServiceHosts INSTANCE = new ServiceHosts();
    private static String hostOverride;
    public static final int retryLimit = 8;

    private ServiceHosts() {
    }

    public static final String getOfferingHost() {
        String str = hostOverride;
        return str != null ? str : "catalog.service.example";
    }

    public static final String getApiHost() {
        String str = hostOverride;
        return str != null ? str : "api.service.example";
    }
}
