/*
 * Wraps each outgoing gRPC call so that, if the token interceptor holds a regulation token when
 * the call starts, that token is sent in the "x-client" ASCII header. The wrapped call is created
 * from the channel with the same method and options. The header is added inside start, before the
 * call is forwarded.
 */
package app.grpc.jwt

import app.result.JwtTokenInterceptor
import io.grpc.Metadata
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.MethodDescriptor

class JwtClientInterceptor(
    private val jwtInterceptor: JwtTokenInterceptor,
) : ClientInterceptor {
    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        channel: Channel?,
    ): ClientCall<ReqT, RespT> =
        object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
            channel?.newCall(method, callOptions),
        ) {
            override fun start(
                responseListener: ClientCall.Listener<RespT>?,
                headers: Metadata?,
            ) {
                // Adds the client header only when a token is available
                jwtInterceptor.regulationToken?.let {
                    headers?.put(clientHeaderKey, it)
                }
                // Forwarding only after the put matters, because headers added after start has
                // passed them on would not be sent.
                super.start(responseListener, headers)
            }
        }

    companion object {
        private val clientHeaderKey = Metadata.Key.of("x-client", Metadata.ASCII_STRING_MARSHALLER)
    }
}
