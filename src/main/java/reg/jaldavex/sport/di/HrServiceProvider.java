/*
 * Builds a RoxConfig from a TelroTra, an AppBuildConstants and a FrService by handing them to
 * AppModule.provideRoxConfig. The get() path pulls all three from the injected providers on every
 * call, while the static provide() takes them directly. A null RoxConfig throws
 * NullPointerException.
 */
package reg.jaldavex.sport.di;

import fr.FrService;
import app.rox.config.RoxConfig;
import regulation6.AppBuildConstants;
import regulation6.TelroTra;

public final class HrServiceProvider implements dagger.internal.Factory {
    /**
     * These names do not match their contents: eventProvider yields the TelroTra, userProvider the
     * AppBuildConstants and serviceProvider the FrService.
     */
    private final javax.inject.Provider serviceProvider;
    private final javax.inject.Provider eventProvider;
    private final javax.inject.Provider userProvider;

    /**
     * The first provider must supply TelroTra, the second AppBuildConstants and the third
     * FrService, matching the casts in get() regardless of the field names.
     */
    public HrServiceProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        this.eventProvider = provider;
        this.userProvider = provider2;
        this.serviceProvider = provider3;
    }

    public static HrServiceProvider create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
        return new HrServiceProvider(provider, provider2, provider3);
    }

    public static RoxConfig provide(TelroTra telroTra, AppBuildConstants appBuildConstants, FrService frService) {
        return (RoxConfig) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRoxConfig(telroTra, appBuildConstants, frService));
    }

    @Override
    public RoxConfig get() {
        return provide((TelroTra) this.eventProvider.get(), (AppBuildConstants) this.userProvider.get(), (FrService) this.serviceProvider.get());
    }
}
