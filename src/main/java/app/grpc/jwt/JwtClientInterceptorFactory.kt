/*
 * Supplies JwtClientInterceptor through the Factory interface. Each get call resolves the provider
 * and wraps the result in a new interceptor. The static helpers build either the factory or the
 * interceptor directly.
 */
package app.grpc.jwt

import app.result.JwtTokenInterceptor
import inject.Factory
import provider.Provider

class JwtClientInterceptorFactory(
    private val jwtInterceptor: Provider<JwtTokenInterceptor>,
) : Factory<JwtClientInterceptor> {
    override fun get(): JwtClientInterceptor = createClientInterceptor(jwtInterceptor.get())

    companion object {
        @JvmStatic
        fun create(jwtInterceptor: Provider<JwtTokenInterceptor>) = JwtClientInterceptorFactory(jwtInterceptor)

        fun createClientInterceptor(jwtInterceptor: JwtTokenInterceptor): JwtClientInterceptor = JwtClientInterceptor(jwtInterceptor)
    }
}
