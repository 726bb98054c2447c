/*
 * Builds the plain OkHttpClient. It takes the same inputs as AuthOkHttpClientProvider except the
 * token, query and cache ones. get() reads six providers in constructor order and passes the
 * values through provideOkHttpClient to NetworkModule.provideOkHttpClient. Nothing is cached in
 * this class, so each get() repeats the provider reads and the module call.
 */
package app.network.di

import okhttp3.logging.HttpLoggingInterceptor
import app.result.AppHeadersInterceptor
import inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class OkHttpClientProvider(
    private val builder: Provider<OkHttpClient.Builder>,
    private val interceptors: Provider<Set<*>>,
    private val networkInterceptors: Provider<Set<*>>,
    private val eventListenerFactory: Provider<EventListener.Factory>,
    private val headerInterceptor: Provider<AppHeadersInterceptor>,
    private val httpLoggingInterceptor: Provider<HttpLoggingInterceptor>,
) : Factory<OkHttpClient> {
    public override fun `get`(): OkHttpClient = provideOkHttpClient(builder.get(),
        interceptors.get(), networkInterceptors.get(), eventListenerFactory.get(),
        headerInterceptor.get(), httpLoggingInterceptor.get())

    public companion object {
        @JvmStatic
        public fun create(
            builder: Provider<OkHttpClient.Builder>,
            interceptors: Provider<Set<*>>,
            networkInterceptors: Provider<Set<*>>,
            eventListenerFactory: Provider<EventListener.Factory>,
            headerInterceptor: Provider<AppHeadersInterceptor>,
            httpLoggingInterceptor: Provider<HttpLoggingInterceptor>,
        ): OkHttpClientProvider = OkHttpClientProvider(builder, interceptors, networkInterceptors,
            eventListenerFactory, headerInterceptor, httpLoggingInterceptor)

        // The interceptor and network-interceptor sets must contain only Interceptor instances,
        // because the cast to Set<Interceptor> re-types them without inspecting any element.
        // eventListenerFactory is declared nullable and is forwarded as it is. A null client from
        // the module makes checkNotNull throw a NullPointerException.
        public fun provideOkHttpClient(
            builder: OkHttpClient.Builder,
            interceptors: Set<*>,
            networkInterceptors: Set<*>,
            eventListenerFactory: EventListener.Factory?,
            headerInterceptor: AppHeadersInterceptor,
            httpLoggingInterceptor: HttpLoggingInterceptor,
        ): OkHttpClient = Preconditions.checkNotNull(NetworkModule.provideOkHttpClient(builder,
            interceptors as Set<Interceptor>, networkInterceptors as Set<Interceptor>, eventListenerFactory, headerInterceptor,
            httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method")
    }
}
