/*
 * A coroutine gRPC client stub for one server-streaming call. syncFlow sends a single SyncRequest
 * with optional headers and returns the responses as a Flow, and the call starts only when that
 * Flow is collected. build lets the stub base class make copies with a new channel or new call
 * options.
 */
package grpc

import grpc.SyncProto.SyncRequest
import grpc.SyncProto.SyncResponse
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

class SyncCoroutineStub(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractCoroutineStub<SyncCoroutineStub>(channel, callOptions) {

    override fun build(channel: Channel, callOptions: CallOptions): SyncCoroutineStub {
        return SyncCoroutineStub(channel, callOptions)
    }

    fun syncFlow(request: SyncRequest, headers: Metadata = Metadata()): Flow<SyncResponse> = ClientCalls.serverStreamingRpc(
        channel = channel,
        method = SyncMethod.getSyncMethod(),
        request = request,
        callOptions = callOptions,
        headers = headers
    )
}
