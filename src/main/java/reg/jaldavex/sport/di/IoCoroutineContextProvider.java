/*
 * Returns DispatcherModule.getIoDispatcher() typed as CoroutineContext, from the static provide()
 * or from get() on the shared factory; a null dispatcher throws NullPointerException.
 */
package reg.jaldavex.sport.di;

import kotlin.coroutines.CoroutineContext;

public final class IoCoroutineContextProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        /**
         * Built once, on the first getInstance() call.
         */
        private static final IoCoroutineContextProvider instance = new IoCoroutineContextProvider();

        Holder() {}
    }

    public static CoroutineContext provide() {
        return (CoroutineContext) dagger.internal.Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.getIoDispatcher());
    }

    public static IoCoroutineContextProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public CoroutineContext get() {
        return provide();
    }
}
