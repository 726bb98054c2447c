/*
 * Builds ZenvazaGrpcDataSource for dependency injection. create stores the two providers, and get
 * resolves them on each call. newInstance calls the constructor directly, so callers that already
 * hold a stub and a dispatcher build the object the same way.
 */
package com.jaldavex.feature.zenvaza.data.api.grpc

import com.jaldavex.offering.access.api.MarketAndSelectionsStub
import kotlin.coroutines.CoroutineContext
import dagger.internal.Factory
import javax.inject.Provider

class ZenvazaGrpcDataSourceProvider(
    private val stub: Provider<MarketAndSelectionsStub>,
    private val ioDispatcher: Provider<CoroutineContext>,
) : Factory<ZenvazaGrpcDataSource> {

    /**
     * Builds a new ZenvazaGrpcDataSource on every call, reading both providers again each time.
     */
    override fun get(): ZenvazaGrpcDataSource = newInstance(stub.get(), ioDispatcher.get())

    companion object {
        @JvmStatic
        fun create(
            stub: Provider<MarketAndSelectionsStub>,
            ioDispatcher: Provider<CoroutineContext>,
        ): ZenvazaGrpcDataSourceProvider = ZenvazaGrpcDataSourceProvider(stub, ioDispatcher)

        // get() routes through here with freshly resolved values, so this is the only place that
        // calls the constructor.
        fun newInstance(
            stub: MarketAndSelectionsStub,
            ioDispatcher: CoroutineContext,
        ): ZenvazaGrpcDataSource = ZenvazaGrpcDataSource(stub, ioDispatcher)
    }
}
