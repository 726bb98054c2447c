/*
 * Coroutine gRPC client that sends a TooltipRequest, such as KeyValueBuilder builds, and suspends
 * for the TooltipResponse; tooltipOrNull then yields null when the response carries no tooltip.
 */
package com.jaldavex.offering.access.api

import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.CallOptions as GrpcCallOptions
import io.grpc.Channel as GrpcChannel

class TooltipByMarketIdStub constructor(
  channel: GrpcChannel,
  callOptions: GrpcCallOptions = GrpcCallOptions.DEFAULT
) : AbstractCoroutineStub<TooltipByMarketIdStub>(
  channel,
  callOptions
) {
  /**
   * Lets the inherited with-style methods derive copies that carry new call options.
   */
  override fun build(channel: GrpcChannel, callOptions: GrpcCallOptions):
      TooltipByMarketIdStub = TooltipByMarketIdStub(channel, callOptions)

  suspend fun getTooltipByMarketId(
    request: TooltipProto.TooltipRequest,
    headers: Metadata = Metadata()
  ): PellaDexProto.TooltipResponse = unaryRpc(
    channel,
    TooltipMethods.getTooltipByMarketIdMethod(),
    request,
    callOptions,
    headers
  )
}
