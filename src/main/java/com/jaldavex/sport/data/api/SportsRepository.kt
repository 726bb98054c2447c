/*
 * Fetches the sport menu over gRPC as a cold flow: each collection builds a request carrying the
 * current language, emits the stub's reply, retries with backoff on retryable gRPC errors and runs
 * on the injected I/O context.
 */
package com.jaldavex.sport.data.api

import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.SportMenuStub
import com.jaldavex.offering.access.api.SportsRequest
import com.jaldavex.offering.access.api.StringValueBuilder
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import locale.LanguageCodeHolder
import kotlin.coroutines.CoroutineContext

class SportsRepository(
    private val stub: SportMenuStub,
    private val languageCodeManager: LanguageCodeHolder,
    private val ioDispatcher: CoroutineContext
) {

    /**
     * flowOn applies to everything above it, so the request and the retry both run on ioDispatcher
     * while the collector keeps its own context.
     */
    fun observeSports() = flow {
        // The language is read inside the flow block, so it is fetched on every collection rather
        // than once at construction.
        val sportsRequest =
            StringValueBuilder.wrap(SportsRequest.GetSportMenuRequest.newBuilder())
                .apply { setStringValue(languageCodeManager.getLanguage()) }
                .build()
        emit(stub.getSportMenu(sportsRequest))
    }.retryWithBackoff { it.isRetryableGrpcError() }
        .flowOn(ioDispatcher)

}
