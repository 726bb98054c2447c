package reg.jaldavex.sport.di;

import bootstrap.Bootstrapper;

public final class PlatformServiceProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final PlatformServiceProvider instance = new PlatformServiceProvider();

        Holder() {}
    }

    /**
     * The module result is cast to Bootstrapper; a value of another type throws
     * ClassCastException here.
     */
    public static Bootstrapper provide() {
        return (Bootstrapper) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsKey());
    }

    public static PlatformServiceProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public Bootstrapper get() {
        return provide();
    }
}
