/*
 * Passes a ServerErrorInterceptor to OkHttp under the plain Interceptor type. get() fetches the
 * interceptor from its provider and sends it through ServerStateModule.provideOkHttpInterceptor,
 * which returns the same object; a null result is rejected by Preconditions.
 */
package app.serverstate.di

import com.jaldavex.serverstate.network.ServerErrorInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.Interceptor

public class ServerStateOkHttpInterceptorFactory(
    serverStateInterceptor: Provider<ServerErrorInterceptor>
) : Factory<Interceptor> {
    private val interceptorProvider: Provider<ServerErrorInterceptor>

    init {
        this.interceptorProvider = serverStateInterceptor
    }

    /**
     * No wrapping happens, so if both factories receive the same instance, the interceptor in the
     * HTTP chain is the one whose errorEvents ServerStateInterceptorRxFactory exposes.
     */
    public override fun `get`(): Interceptor =
            provideOkHttpInterceptor(interceptorProvider.get())

    public companion object {
        @JvmStatic
        public fun create(serverStateInterceptor: Provider<ServerErrorInterceptor>):
                ServerStateOkHttpInterceptorFactory = ServerStateOkHttpInterceptorFactory(serverStateInterceptor)

        public fun provideOkHttpInterceptor(serverStateInterceptor: ServerErrorInterceptor): Interceptor =
                Preconditions.checkNotNull(ServerStateModule.provideOkHttpInterceptor(serverStateInterceptor),
                        "Cannot return null from a non-@Nullable @Provides method")
    }
}
