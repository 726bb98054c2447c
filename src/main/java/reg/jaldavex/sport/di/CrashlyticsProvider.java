/*
 * Supplies the FirebaseCrashlytics object from AppModule.provideCrashlytics(), via the static
 * provide() or via get() on the one shared factory; null from the module throws
 * NullPointerException.
 */
package reg.jaldavex.sport.di;

public final class CrashlyticsProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Created when Holder is first initialized, which happens on the first getInstance() call.
         */
        private static final CrashlyticsProvider instance = new CrashlyticsProvider();

        Holder() {}
    }

    public static com.google.firebase.crashlytics.FirebaseCrashlytics provide() {
        return (com.google.firebase.crashlytics.FirebaseCrashlytics) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCrashlytics());
    }

    public static CrashlyticsProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public com.google.firebase.crashlytics.FirebaseCrashlytics get() {
        return provide();
    }
}
