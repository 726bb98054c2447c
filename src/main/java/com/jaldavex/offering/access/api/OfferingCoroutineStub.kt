/*
 * Coroutine client for the match service that pairs each request type with a method descriptor
 * from MatchServiceMethods. getLiveCount suspends for a single reply, while every other method
 * returns the Flow from serverStreamingRpc, which starts the call only when collected and emits
 * each streamed message. All calls share the stub's channel and call options, and each gets its
 * own Metadata unless headers are passed.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.Empty
import com.jaldavex.offering.access.api.MatchesOuter.CompetitionIdsMessage
import com.jaldavex.offering.access.api.MatchesOuter.MatchCalendarRequest
import com.jaldavex.offering.access.api.MatchesOuter.MatchRequest
import com.jaldavex.offering.access.api.MatchesOuter.MatchesByCompetitionRequest
import com.jaldavex.offering.access.api.MatchesOuter.MatchesBySportRequest
import com.jaldavex.offering.access.api.MatchesOuter.AccessRequest
import com.jaldavex.offering.access.api.MatchesOuter.VersionedValueMessage
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import io.grpc.CallOptions
import io.grpc.Channel

class OfferingCoroutineStub(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT,
) : AbstractCoroutineStub<OfferingCoroutineStub>(channel, callOptions) {
    /**
     * AbstractCoroutineStub calls this whenever it derives a stub with changed options, such as a
     * deadline, so the copy keeps this class and its channel.
     */
    override fun build(channel: Channel, callOptions: CallOptions): OfferingCoroutineStub =
        OfferingCoroutineStub(channel, callOptions)

    /**
     * Unary call: sends an Empty request and resumes with the single response, or throws if the
     * call fails.
     */
    suspend fun getLiveCount(
        request: Empty,
        headers: Metadata = Metadata(),
    ) = ClientCalls.unaryRpc(
        channel,
        MatchServiceMethods.getGetLiveCountMethod(),
        request,
        callOptions,
        headers,
    )

    /**
     * Server streaming: nothing is sent until the returned Flow is collected, and collecting it
     * again issues a new call with the same request.
     */
    fun getMatchCalendarWithNotifications(
        request: MatchCalendarRequest,
        headers: Metadata = Metadata(),
    ) = ClientCalls.serverStreamingRpc(
        channel,
        MatchServiceMethods.getGetMatchCalendarWithNotificationsMethod(),
        request,
        callOptions,
        headers,
    )

    fun getMatchWithNotification(
        request: MatchRequest,
        headers: Metadata = Metadata(),
    ) = ClientCalls.serverStreamingRpc(
        channel,
        MatchServiceMethods.getGetMatchWithNotificationMethod(),
        request,
        callOptions,
        headers,
    )

    /**
     * Uses the WithNotifications descriptor, so it streams like the other methods that return a
     * Flow.
     */
    fun getMatchesByCompetition(
        request: MatchesByCompetitionRequest,
        headers: Metadata = Metadata(),
    ) = ClientCalls.serverStreamingRpc(
        channel,
        MatchServiceMethods.getGetMatchesByCompetitionWithNotificationsMethod(),
        request,
        callOptions,
        headers,
    )

    fun getMatchesByMultiCompetitions(
        request: CompetitionIdsMessage,
        headers: Metadata = Metadata(),
    ) = ClientCalls.serverStreamingRpc(
        channel,
        MatchServiceMethods.getGetMatchesByMultiCompetitionsMethod(),
        request,
        callOptions,
        headers,
    )

    fun getMatchesBySportWithNotifications(
        request: MatchesBySportRequest,
        headers: Metadata = Metadata(),
    ) = ClientCalls.serverStreamingRpc(
        channel,
        MatchServiceMethods.getGetMatchesBySportWithNotificationsMethod(),
        request,
        callOptions,
        headers,
    )

    fun getOutrightMarketsWithNotifications(
        request: VersionedValueMessage,
        headers: Metadata = Metadata(),
    ) = ClientCalls.serverStreamingRpc(
        channel,
        MatchServiceMethods.getGetOutrightMarketsWithNotificationsMethod(),
        request,
        callOptions,
        headers,
    )

    fun getPopularMatchesWithNotifications(
        request: AccessRequest,
        headers: Metadata = Metadata(),
    ) = ClientCalls.serverStreamingRpc(
        channel,
        MatchServiceMethods.getGetPopularMatchesWithNotificationsMethod(),
        request,
        callOptions,
        headers,
    )
}
