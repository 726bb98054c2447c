/*
 * Fetches a market's tooltip over gRPC as a cold Flow. Each collection builds a request from the
 * market id and the current language, calls the stub once and emits the response's tooltip. Errors
 * go to retryWithBackoff with isRetryableGrpcError as its test, and flowOn runs the whole chain
 * before it on ioDispatcher.
 */
package com.jaldavex.feature.markettooltip.data.api.grpc

import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.KeyValueBuilder
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.TooltipByMarketIdStub
import com.jaldavex.offering.access.api.TooltipProto
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import locale.LanguageCodeHolder

class TooltipGrpcClient(
    private val languageCodeManager: LanguageCodeHolder,
    private val ioDispatcher: CoroutineContext,
    private val stub: TooltipByMarketIdStub
) {

    fun observeTooltip(marketId: Long): Flow<PellaDexProto.Tooltip> {
        return flow {
            val request = KeyValueBuilder.wrap(TooltipProto.TooltipRequest.newBuilder()).apply {
                setNumericValue(marketId)
                // The language is read when the flow is collected, not when observeTooltip is
                // called, so each collection uses the language current at that moment.
                setStringValue(languageCodeManager.getLanguage())
            }.build()
            val response = stub.getTooltipByMarketId(request)
            emit(response.tooltip)
        }.retryWithBackoff { it.isRetryableGrpcError() }.flowOn(ioDispatcher)
    }

}
