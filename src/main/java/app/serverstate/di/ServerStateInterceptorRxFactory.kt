/*
 * Supplies the errorEvents stream of a ServerErrorInterceptor as an untyped Observable. The
 * interceptor is resolved from its provider on each get() and handed to ServerStateModule, and a
 * null stream is rejected.
 */
package app.serverstate.di

import com.jaldavex.serverstate.network.ServerErrorInterceptor
import io.reactivex.Observable
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ServerStateInterceptorRxFactory(
    serverStateInterceptor: Provider<ServerErrorInterceptor>
) : Factory<Observable<*>> {
    private val interceptorProvider: Provider<ServerErrorInterceptor>

    init {
        this.interceptorProvider = serverStateInterceptor
    }

    public override fun `get`(): Observable<*> = provideInterceptorRx(interceptorProvider.get())

    public companion object {
        @JvmStatic
        public fun create(serverStateInterceptor: Provider<ServerErrorInterceptor>):
                ServerStateInterceptorRxFactory = ServerStateInterceptorRxFactory(serverStateInterceptor)

        // Events arrive as Observable<*>, so subscribers must cast them. This takes the same
        // interceptor type that ServerStateOkHttpInterceptorFactory places in the HTTP chain.
        public fun provideInterceptorRx(serverStateInterceptor: ServerErrorInterceptor): Observable<*> =
                Preconditions.checkNotNull(ServerStateModule.provideInterceptorRx(serverStateInterceptor),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
