/*
 * Exposes the kotlinx Default and IO dispatchers as plain CoroutineContext values through a single
 * INSTANCE. Each getter returns the shared dispatcher from Dispatchers, not a new one.
 */
package reg.jaldavex.sport.di;

import kotlin.coroutines.CoroutineContext;

public final class DispatcherModule {
    public static final DispatcherModule INSTANCE = new DispatcherModule();

    public final CoroutineContext getDefaultDispatcher() {
        return kotlinx.coroutines.Dispatchers.getDefault();
    }

    public final CoroutineContext getIoDispatcher() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }

    private DispatcherModule() {
    }
}
