package app.grpc.jwt

import app.result.JwtTokenInterceptor
import io.grpc.Metadata
import rpc.ClientCall
import rpc.ClientInterceptor
import rpc.ForwardingClientCall
import rpc.GrpcCallOptions
import rpc.GrpcChannel
import rpc.GrpcMethodDescriptor

class JwtClientInterceptor(
    private val jwtInterceptor: JwtTokenInterceptor,
) : ClientInterceptor {
    override fun interceptCall(
        method: GrpcMethodDescriptor<Any, Any>,
        callOptions: GrpcCallOptions,
        channel: GrpcChannel?,
    ): ClientCall<Any, Any> =
        object : ForwardingClientCall.SimpleForwardingClientCall<Any, Any>(
            channel?.newCall(method, callOptions),
        ) {
            override fun start(
                responseListener: ClientCall.Listener<Any>?,
                headers: Metadata?,
            ) {
                // Adds the client header only when a token is available
                jwtInterceptor.getRegulationToken()?.let {
                    // If headers is null, the token is dropped without notice and the call still
                    // starts.
                    headers?.put(clientHeaderKey, it)
                }
                // The header has to be added before delegating start, because the delegate
                // receives the headers there.
                super.start(responseListener, headers)
            }
        }

    companion object {
        private val clientHeaderKey = Metadata.Key.of("x-client", Metadata.ASCII_STRING_MARSHALLER)
    }
}
