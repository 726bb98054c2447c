/*
 * Supplies a FrService by casting the result of AppModule.provideRoxBuildConfig(); a null result
 * throws NullPointerException, and a value of another type throws ClassCastException.
 */
package reg.jaldavex.sport.di;

import fr.FrService;

public final class FrServiceProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final FrServiceProvider instance = new FrServiceProvider();

        Holder() {}
    }

    public static FrService provide() {
        return (FrService) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRoxBuildConfig());
    }

    public static FrServiceProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public FrService get() {
        return provide();
    }
}
