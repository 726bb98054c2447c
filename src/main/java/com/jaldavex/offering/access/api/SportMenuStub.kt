package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.SportsRequest.GetSportMenuRequest
import com.jaldavex.offering.access.api.SportsRequest.GetSportMenuResponse
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/**
 * A stub for issuing RPCs to the SportMenu service as suspending coroutines.
 */
class SportMenuStub constructor(
  channel: Channel,
  callOptions: CallOptions = CallOptions.DEFAULT,
) : AbstractCoroutineStub<SportMenuStub>(channel, callOptions) {
  /**
   * AbstractCoroutineStub calls this whenever call options change, so it must return a new
   * SportMenuStub over the given channel and options.
   */
  override fun build(channel: Channel, callOptions: CallOptions): SportMenuStub = SportMenuStub(channel, callOptions)

  /**
   * Executes this RPC and returns the response message, suspending until the RPC completes
   * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
   * corresponding
   * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
   * with the corresponding exception as a cause.
   *
   * @param request The request message to send to the server.
   *
   * @param headers Metadata to attach to the request.  Most users will not need this.
   *
   * @return The single response from the server.
   */
  suspend fun getSportMenu(request: GetSportMenuRequest, headers: Metadata = Metadata()): GetSportMenuResponse =
    ClientCalls.unaryRpc(
      channel,
      SportMenuMethods.getGetSportMenuMethod(),
      request,
      callOptions,
      headers
    )
}
