/*
 * Coroutine gRPC client for one unary call that sends a ChallengeRequest and suspends until a
 * MarketAndSelectionsResponse arrives.
 */
package com.jaldavex.offering.access.api

import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.CallOptions as GrpcCallOptions
import io.grpc.Channel as GrpcChannel

class MarketAndSelectionsStub constructor(
  channel: GrpcChannel,
  callOptions: GrpcCallOptions = GrpcCallOptions.DEFAULT
) : AbstractCoroutineStub<MarketAndSelectionsStub>(
  channel,
  callOptions
) {
  /**
   * Called by the inherited with-style methods to copy this stub with new call options on the same
   * channel.
   */
  override fun build(channel: GrpcChannel, callOptions: GrpcCallOptions):
      MarketAndSelectionsStub = MarketAndSelectionsStub(channel, callOptions)

  /**
   * Each call gets fresh empty metadata unless headers are passed; a non-OK status is thrown
   * rather than returned.
   */
  suspend fun getMarketAndSelections(
    request: OfferingAccessMessages.ChallengeRequest,
    headers: Metadata = Metadata()
  ): OfferingAccessMessages.MarketAndSelectionsResponse = unaryRpc(
    channel,
    MarketAndSelectionsMethods.getGetMarketAndSelectionsMethod(),
    request,
    callOptions,
    headers
  )
}
