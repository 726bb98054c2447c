/*
 * Supplies the AppsFlyerLib object returned by AppsFlyerModule.provideAppsFlyerLib(); a null
 * result throws NullPointerException.
 */
package reg.jaldavex.sport.di;

import com.appsflyer.AppsFlyerLib;

public final class AppsFlyerLibProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Built once, when getInstance() first loads Holder; every later call returns this same
         * factory.
         */
        private static final AppsFlyerLibProvider instance = new AppsFlyerLibProvider();

        Holder() {}
    }

    public static AppsFlyerLib provide() {
        return (AppsFlyerLib) dagger.internal.Preconditions.checkNotNullFromProvides(AppsFlyerModule.INSTANCE.provideAppsFlyerLib());
    }

    public static AppsFlyerLibProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public AppsFlyerLib get() {
        return provide();
    }
}
