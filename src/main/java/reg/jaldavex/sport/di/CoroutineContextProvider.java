package reg.jaldavex.sport.di;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextProvider implements n80.c_2 {

    /**
     * Created lazily when getInstance first loads Holder; class initialization makes this
     * thread-safe.
     */
    private abstract static class Holder {
        private static final CoroutineContextProvider instance = new CoroutineContextProvider();

        Holder() {}
    }

    /**
     * Returns the default dispatcher; nothing is cached, so each get() asks the module again.
     */
    public static CoroutineContext provide() {
        return (CoroutineContext) n80.e_2.c(DispatcherModule.INSTANCE.getDefaultDispatcher());
    }

    public static CoroutineContextProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public CoroutineContext get() {
        return provide();
    }
}
