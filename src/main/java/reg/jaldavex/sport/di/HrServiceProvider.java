package reg.jaldavex.sport.di;

import fr.FrService;
import hr.RoxConfig;
import regulation6.AppBuildConstants;
import regulation6.TelroTra;

public final class HrServiceProvider implements n80.c_2 {
    private final n90.a_2 serviceProvider;
    private final n90.a_2 eventProvider;
    private final n90.a_2 userProvider;

    /**
     * The first provider must supply TelroTra, the second AppBuildConstants and the third
     * FrService, matching the casts in get() regardless of the field names.
     */
    public HrServiceProvider(n90.a_2 provider, n90.a_2 provider2, n90.a_2 provider3) {
        this.eventProvider = provider;
        this.userProvider = provider2;
        this.serviceProvider = provider3;
    }

    public static HrServiceProvider create(n90.a_2 provider, n90.a_2 provider2, n90.a_2 provider3) {
        return new HrServiceProvider(provider, provider2, provider3);
    }

    public static RoxConfig provide(TelroTra telroTra, AppBuildConstants appBuildConstants, FrService frService) {
        return (RoxConfig) n80.e_2.c(AppModule.instance.provideRoxConfig(telroTra, appBuildConstants, frService));
    }

    @Override
    public RoxConfig get() {
        // Each get() reads all three providers again before calling the module.
        return provide((TelroTra) this.eventProvider.get(), (AppBuildConstants) this.userProvider.get(), (FrService) this.serviceProvider.get());
    }
}
