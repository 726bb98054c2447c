/*
 * Supplies the statusEvents stream of a GrpcStatusInterceptor as an untyped Observable. get()
 * obtains the interceptor from its provider and passes it to provideClientInterceptorRx, which
 * reads the stream through ServerStateModule and throws if it is null.
 */
package app.serverstate.di

import com.jaldavex.serverstate.network.GrpcStatusInterceptor
import io.reactivex.Observable
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ServerStateClientInterceptorFactory(
    serverStateClientInterceptor: Provider<GrpcStatusInterceptor>
) : Factory<Observable<*>> {
    private val interceptorProvider: Provider<GrpcStatusInterceptor>

    init {
        this.interceptorProvider = serverStateClientInterceptor
    }

    /**
     * The interceptor is requested anew on each call, so separate calls give the same stream only
     * if the provider returns one shared instance.
     */
    public override fun `get`(): Observable<*> = provideClientInterceptorRx(interceptorProvider.get())

    public companion object {
        @JvmStatic
        public fun create(serverStateClientInterceptor: Provider<GrpcStatusInterceptor>):
                ServerStateClientInterceptorFactory = ServerStateClientInterceptorFactory(serverStateClientInterceptor)

        public fun provideClientInterceptorRx(serverStateClientInterceptor: GrpcStatusInterceptor):
                Observable<*> =
                    Preconditions.checkNotNull(ServerStateModule.provideClientInterceptorRx(serverStateClientInterceptor),
                        "Cannot return null from a non-@Nullable @Provides method")
    }
}
