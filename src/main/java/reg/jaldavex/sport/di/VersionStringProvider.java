/*
 * Supplies the String from AppModule.getDefaultLanguage(), called statically; the shared factory's
 * get() delegates to provide(), which throws NullPointerException on null.
 */
package reg.jaldavex.sport.di;

public final class VersionStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final VersionStringProvider instance = new VersionStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.getDefaultLanguage());
    }

    public static VersionStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
