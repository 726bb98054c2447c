package reg.jaldavex.sport.di;

import rq.PlatformService;

public final class PlatformServiceProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final PlatformServiceProvider instance = new PlatformServiceProvider();

        Holder() {}
    }

    /**
     * The module result is cast to PlatformService; a value of another type throws
     * ClassCastException here.
     */
    public static PlatformService provide() {
        return (PlatformService) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppsFlyerDevKey());
    }

    public static PlatformServiceProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public PlatformService get() {
        return provide();
    }
}
