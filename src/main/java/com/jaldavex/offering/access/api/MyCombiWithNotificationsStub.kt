/*
 * Coroutine gRPC client stub for a server streaming call that sends one CombinationMessage and
 * receives a stream of MyCombiResponse updates.
 */
package com.jaldavex.offering.access.api

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

public class MyCombiWithNotificationsStub : AbstractCoroutineStub<MyCombiWithNotificationsStub> {
    public constructor(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) : super(channel, callOptions)

    /**
     * Each collection of the returned Flow starts a new RPC with this request; headers default to
     * a fresh, empty Metadata for each call.
     */
    public fun fetchMyCombiWithNotifications(request: MyCombiProto.CombinationMessage, headers: Metadata = Metadata()): Flow<MyCombiProto.MyCombiResponse> = ClientCalls.serverStreamingRpc(channel, MyCombiNotificationsMethod.getMyCombiNotificationsMethod(), request, callOptions, headers)
    protected override fun build(channel: Channel, callOptions: CallOptions): MyCombiWithNotificationsStub = MyCombiWithNotificationsStub(channel, callOptions)
}
