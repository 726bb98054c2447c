package pinned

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
 * Streams the pinned competitions' matches and their notifications (the offering's multi-competition call);
 * retryable gRPC failures are retried.
 */
class PinnedCompetitionGrpcClient(
    private val languageCodeManager: LanguageCodeHolder,
    private val ioDispatcher: CoroutineContext,
    private val stub: OfferingCoroutineStub,
) {
    // GUESS: the request carries no range (CompetitionIdsMessage has no paging fields): the stream sends the whole list.
    fun pageCompetitions(
        pagingRange: PageRange,
        parameters: BaseEventListParameters?,
    ): Flow<MatchesOuter.MatchesByMultiCompetitionsResponse> =
        stub.getMatchesByMultiCompetitions(
            MatchesOuter.CompetitionIdsMessage.newBuilder()
                .addAllCompetitionIds(parameters?.competitionIds.orEmpty().mapNotNull { it.toString().toLongOrNull() })
                .setCode(parameters?.marketType.orEmpty())
                .setName(languageCodeManager.getLanguage())
                .build()
        )
            .retryWithBackoff { it.isRetryableGrpcError() }
            .flowOn(ioDispatcher)
}
