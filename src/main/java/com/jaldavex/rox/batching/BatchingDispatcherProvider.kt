/*
 * Supplies RepeatingTimer.Provider instances that are built on an injected coroutine context. The
 * context provider is resolved only when get() runs, and each call builds a new
 * RepeatingTimer.Provider through the static factory.
 */
package com.jaldavex.rox.batching

import inject.Provider
import kotlin.coroutines.CoroutineContext

class BatchingDispatcherProvider(
    private val dispatcherDefault: Provider<CoroutineContext>,
) : provider.Provider<RepeatingTimer.Provider> {
    companion object {
        @JvmStatic
        fun create(dispatcherDefault: Provider<CoroutineContext>): BatchingDispatcherProvider {
            return BatchingDispatcherProvider(dispatcherDefault)
        }

        fun createProvider(dispatcherDefault: CoroutineContext): RepeatingTimer.Provider {
            return RepeatingTimer.Provider(dispatcherDefault)
        }
    }

    override fun get(): RepeatingTimer.Provider {
        return createProvider(dispatcherDefault = dispatcherDefault.get())
    }
}
