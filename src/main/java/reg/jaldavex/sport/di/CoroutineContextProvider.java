/*
 * Returns DispatcherModule.getDefaultDispatcher() typed as CoroutineContext, through the static
 * provide() or through get() on the shared factory; a null dispatcher throws NullPointerException.
 */
package reg.jaldavex.sport.di;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Initialized lazily, once, on the first getInstance() call.
         */
        private static final CoroutineContextProvider instance = new CoroutineContextProvider();

        Holder() {}
    }

    public static CoroutineContext provide() {
        return (CoroutineContext) dagger.internal.Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.getDefaultDispatcher());
    }

    public static CoroutineContextProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public CoroutineContext get() {
        return provide();
    }
}
