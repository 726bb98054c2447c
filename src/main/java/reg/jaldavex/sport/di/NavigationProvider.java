/*
 * Supplies an EventLock from the static AppModule.provideMissionUiNavigationTarget(); get() on the
 * shared factory delegates to provide(), which throws NullPointerException if that call returns
 * null.
 */
package reg.jaldavex.sport.di;

import com.jaldavex.sdk.navigation.EventLock;

public final class NavigationProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final NavigationProvider instance = new NavigationProvider();

        Holder() {}
    }

    public static EventLock provide() {
        return (EventLock) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideMissionUiNavigationTarget());
    }

    public static NavigationProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public EventLock get() {
        return provide();
    }
}
