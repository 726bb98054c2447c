package com.jaldavex.feature.zenvaza.data.api.grpc

import com.jaldavex.offering.access.api.MarketAndSelectionsStub
import kotlin.coroutines.CoroutineContext
import n80.c_2
import n90.a_2

class ZenvazaGrpcDataSourceProvider(
    private val stub: a_2<MarketAndSelectionsStub>,
    private val ioDispatcher: a_2<CoroutineContext>,
) : c_2<ZenvazaGrpcDataSource> {

    /**
     * Builds a new ZenvazaGrpcDataSource on every call, reading both providers again each time.
     */
    override fun get(): ZenvazaGrpcDataSource = newInstance(stub.get(), ioDispatcher.get())

    companion object {
        @JvmStatic
        fun create(
            stub: a_2<MarketAndSelectionsStub>,
            ioDispatcher: a_2<CoroutineContext>,
        ): ZenvazaGrpcDataSourceProvider = ZenvazaGrpcDataSourceProvider(stub, ioDispatcher)

        // Takes already-resolved dependencies, so callers holding them need no providers.
        fun newInstance(
            stub: MarketAndSelectionsStub,
            ioDispatcher: CoroutineContext,
        ): ZenvazaGrpcDataSource = ZenvazaGrpcDataSource(stub, ioDispatcher)
    }
}
