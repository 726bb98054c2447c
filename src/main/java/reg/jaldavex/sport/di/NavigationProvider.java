package reg.jaldavex.sport.di;

import com.jaldavex.sdk.navigation.EventLock;

public final class NavigationProvider implements n80.c_2 {

    private abstract static class Holder {
        private static final NavigationProvider instance = new NavigationProvider();

        Holder() {}
    }

    public static EventLock provide() {
        // The static module result is cast to EventLock; a different runtime type throws
        // ClassCastException on this line.
        return (EventLock) n80.e_2.c(AppModule.provideMissionUiNavigationTarget());
    }

    public static NavigationProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public EventLock get() {
        return provide();
    }
}
