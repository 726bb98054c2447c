/*
 * Acts as a dependency-injection factory: get() resolves the JwtRepository provider and builds a
 * new JwtTokenInterceptor each time. Every call therefore also overwrites the interceptor's
 * companion instance.
 */
package app.result

import com.jaldavex.network.api.jwt.JwtRepository
import factory.Factory
import inject.Provider

class JwtTokenInterceptorProvider(private val apiClient: Provider<JwtRepository>) : Factory<JwtTokenInterceptor> {
    override fun get(): JwtTokenInterceptor = createInterceptor(apiClient.get())

    companion object {
        @JvmStatic fun create(apiClient: Provider<JwtRepository>): JwtTokenInterceptorProvider =
            JwtTokenInterceptorProvider(apiClient)

        fun createInterceptor(apiClient: JwtRepository): JwtTokenInterceptor =
            JwtTokenInterceptor(apiClient)
    }
}
