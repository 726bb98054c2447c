/*
 * Coroutine gRPC client stub for one bidirectional streaming call that exchanges selection
 * requests and responses over a channel. Calls use the stub's CallOptions, and build lets the
 * inherited with-methods create reconfigured copies.
 */
package com.jaldavex.offering.access.api

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

public class JalvedorSelectionsStub : AbstractCoroutineStub<JalvedorSelectionsStub> {
    public constructor(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) : super(channel, callOptions)

    /**
     * The returned Flow is cold: the RPC starts when the Flow is collected, and requests are sent
     * as the requests flow emits them.
     */
    public fun fetchJalvedorSelectionsWithNotifications(requests: Flow<JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsRequest>, headers: Metadata = Metadata()): Flow<JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsResponse> = ClientCalls.bidiStreamingRpc(channel, JalvedorSelectionsMethods.getJalvedorSelectionsMethod(), requests, callOptions, headers)
    protected override fun build(channel: Channel, callOptions: CallOptions): JalvedorSelectionsStub = JalvedorSelectionsStub(channel, callOptions)
}
