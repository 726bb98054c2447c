/*
 * Fetches match calendar pages and the live count from the offering gRPC service. fetchPage turns
 * a page range and calendar filters into a request, streams the reply as a flow with retries, and
 * runs that work on the injected dispatcher.
 */
package app.offering.list

import com.jaldavex.core.paging.PageRange
import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.offering.access.api.OfferingAccessProto
import com.jaldavex.offering.access.api.OfferingCoroutineStub
import com.jaldavex.offering.access.api.excludedSport
import com.jaldavex.offering.access.api.matchCalendarRequest
import com.google.protobuf.Empty
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.flowOn
import locale.LanguageCodeHolder
import sport.filter.CalendarParameters

class OfferListRepository(
    private val languageCodeManager: LanguageCodeHolder,
    private val ioDispatcher: CoroutineContext,
    private val stub: OfferingCoroutineStub,
) {
    /**
     * Each collection of the returned flow sends a new request. Failures that isRetryableGrpcError
     * accepts are retried with backoff, and flowOn moves only the upstream call and retries onto
     * ioDispatcher, not the collector.
     */
    fun fetchPage(
        range: PageRange,
        parameters: CalendarParameters,
    ) =
        stub.getMatchCalendarWithNotifications(buildRequest(range, parameters))
            .retryWithBackoff { it.isRetryableGrpcError() }
            .flowOn(ioDispatcher)

    /**
     * Sends an empty request and is not moved to ioDispatcher, so it runs in the caller's context.
     */
    suspend fun fetchDefault() =
        stub.getLiveCount(Empty.getDefaultInstance())

    private fun buildRequest(
        range: PageRange,
        parameters: CalendarParameters,
    ): MatchesOuter.MatchCalendarRequest =
        matchCalendarRequest {
            // The range maps directly: a range starting at 40 with size 20 yields limit 20 and
            // priority 40.
            limit = range.size
            priority = range.start
            // The language is read when the request is built, so each page uses the language
            // current at that moment.
            label = languageCodeManager.getLanguage()
            filter = if (parameters.withLive) {
                OfferingAccessProto.LiveCondition.LIVE_CONDITION_ALL
            } else {
                OfferingAccessProto.LiveCondition.LIVE_CONDITION_NO_LIVE
            }
            // With hasOther, the selected ids are sent as sports to exclude; otherwise they are
            // the sports to include.
            if (parameters.hasOther) {
                addAllExcludedSports(
                    parameters.selectedIds.map { sportId ->
                        excludedSport {
                            setTextValue(sportId)
                        }
                    }
                )
            } else {
                addAllIncludedSports(
                    parameters.selectedIds.map { sportId ->
                        excludedSport {
                            setTextValue(sportId)
                        }
                    }
                )
            }
        }
}
