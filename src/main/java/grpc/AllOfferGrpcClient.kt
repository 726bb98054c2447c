package grpc

import com.jaldavex.core.paging.PageRange
import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offer.competition.ui.base.BaseEventListParameters
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.offering.access.api.OfferingCoroutineStub
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import locale.LanguageCodeHolder

/**
 * Streams a sport's whole offer (the offering's matches-by-sport call) and its notifications;
 * retryable gRPC failures are retried.
 */
class AllOfferGrpcClient(
    private val languageCodeManager: LanguageCodeHolder,
    private val ioDispatcher: CoroutineContext,
    private val stub: OfferingCoroutineStub,
) {
    // GUESS: the page's size is the request's limit and the language its region (the request has no offset).
    fun observeOffers(
        pagingRange: PageRange,
        parameters: BaseEventListParameters?,
    ): Flow<MatchesOuter.MatchesBySportResponse> =
        stub.getMatchesBySportWithNotifications(
            MatchesOuter.MatchesBySportRequest.newBuilder()
                .setSportName(parameters?.sportCode.orEmpty())
                .setLimit(pagingRange.size)
                .setRegion(languageCodeManager.getLanguage())
                .build()
        )
            .retryWithBackoff { it.isRetryableGrpcError() }
            .flowOn(ioDispatcher)
}
