/*
 * Supplies PagingController.Factory instances through the provider.Provider interface, building
 * each factory around a CoroutineContext obtained from an injected javax.inject.Provider.
 */
package com.jaldavex.core.paging

import javax.inject.Provider as DependencyProvider
import provider.Provider
import kotlin.coroutines.CoroutineContext

class FactoryProvider(
    private val defaultDispatcher: DependencyProvider<CoroutineContext>
) : Provider<PagingController.Factory> {
    /**
     * Calls the injected provider on each get, so every call builds a new Factory around whatever
     * context that provider returns.
     */
    override fun get(): PagingController.Factory {
        return createFactory(
            defaultDispatcher = defaultDispatcher.get()
        )
    }

    companion object {

        fun createFactory(
            defaultDispatcher: CoroutineContext
        ): PagingController.Factory {
            return PagingController.Factory(
                defaultDispatcher = defaultDispatcher
            )
        }

        @JvmStatic
        fun create(
            defaultDispatcher: DependencyProvider<CoroutineContext>
        ): FactoryProvider {
            return FactoryProvider(
                defaultDispatcher = defaultDispatcher
            )
        }

    }

}
