/*
 * Dagger factory for BetBuilderEventFetcher: create only stores the dispatcher and stub providers,
 * and get reads both on every call and passes them to newInstance, so each get returns a new
 * fetcher.
 */
package com.jaldavex.pelladex.data.api

import com.jaldavex.offering.access.api.MyCombiWithNotificationsStub
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class BetBuilderEventFetcherFactory(
    private val ioDispatcher: Provider<CoroutineContext>,
    private val stub: Provider<MyCombiWithNotificationsStub>,
) : Factory<BetBuilderEventFetcher> {
    override fun get() = newInstance(ioDispatcher.get(), stub.get())

    companion object {

        @JvmStatic
        fun create(
            ioDispatcher: Provider<CoroutineContext>,
            stub: Provider<MyCombiWithNotificationsStub>,
        ) = BetBuilderEventFetcherFactory(ioDispatcher, stub)

        fun newInstance(
            ioDispatcher: CoroutineContext,
            stub: MyCombiWithNotificationsStub,
        ) = BetBuilderEventFetcher(ioDispatcher, stub)
    }
}
