/*
 * Supplies the String from ApiUrls.getMobileWebUrl(); the shared factory's get() delegates to
 * provide(), so a null URL throws NullPointerException rather than being injected.
 */
package reg.jaldavex.sport.di;

public final class DecimalConfigStringProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final DecimalConfigStringProvider instance = new DecimalConfigStringProvider();

        Holder() {}
    }

    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ApiUrls.getMobileWebUrl());
    }

    public static DecimalConfigStringProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public String get() {
        return provide();
    }
}
