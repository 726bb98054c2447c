/*
 * Client stub for a server-streaming gRPC call that fetches scoreboards through Kotlin coroutines.
 * It is built from a channel and optional call options. getScoreboards passes the request, the
 * caller's headers and the stub's stored options to serverStreamingRpc.
 */
package com.jaldavex.offering.access.api

import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.serverStreamingRpc
import io.grpc.CallOptions as RpcCallOptions
import io.grpc.Channel as RpcChannel

class ScoreboardsCoroutineStub(
    channel: RpcChannel,
    callOptions: RpcCallOptions = RpcCallOptions.DEFAULT
) : AbstractCoroutineStub<ScoreboardsCoroutineStub>(channel, callOptions) {

    /**
     * The base class calls build whenever it needs a copy with changed call options, such as a new
     * deadline. It must therefore return a fresh stub of this same type over the given channel and
     * options.
     */
    override fun build(channel: RpcChannel, callOptions: RpcCallOptions): ScoreboardsCoroutineStub {
        return ScoreboardsCoroutineStub(channel, callOptions)
    }

    /**
     * Returns a [kotlinx.coroutines.flow.Flow] that runs the GetScoreboards call when collected.
     */
    fun getScoreboards(request: ScoreboardProtos.ScoreboardRequest, headers: Metadata = Metadata()) = serverStreamingRpc(
        channel = channel,
        method = GetScoreboardsMethod.getScoreboardsMethod(),
        request = request,
        callOptions = callOptions,
        headers = headers
    )
}
