/*
 * Supplies a WebViewConfiguration taken from AppModule.provideFeatureFlags(), through the static
 * provide() or through get() on the one shared factory, which delegates to it; a null module
 * result throws NullPointerException.
 */
package reg.jaldavex.sport.di;

import app.sport.WebViewConfiguration;

public final class AnalyticsServiceProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Created once, when the first getInstance() call initializes Holder.
         */
        private static final AnalyticsServiceProvider instance = new AnalyticsServiceProvider();

        Holder() {}
    }

    public static WebViewConfiguration provide() {
        return (WebViewConfiguration) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeatureFlags());
    }

    public static AnalyticsServiceProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public WebViewConfiguration get() {
        return provide();
    }
}
