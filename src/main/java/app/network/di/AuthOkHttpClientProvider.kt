/*
 * Builds the authenticated OkHttpClient for the dependency graph. get() pulls one value from each
 * of its nine providers, in constructor order, and passes them to provideAuthOkHttpClient. That
 * method hands them to NetworkModule.provideAuthenticatedOkHttpClient and rejects a null result.
 * The class stores only providers, so it keeps no built value between calls, and create() is the
 * static entry point that wraps the providers.
 */
package app.network.di

import app.result.AppHeadersInterceptor
import app.result.JwtTokenInterceptor
import app.result.QueryDecodingInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class AuthOkHttpClientProvider(
    private val jwtInterceptor: Provider<JwtTokenInterceptor>,
    private val urlEncoderInterceptor: Provider<QueryDecodingInterceptor>,
    private val cache: Provider<Cache>,
    private val builder: Provider<OkHttpClient.Builder>,
    private val interceptors: Provider<Set<*>>,
    private val networkInterceptors: Provider<Set<*>>,
    private val eventListenerFactory: Provider<EventListener.Factory>,
    private val headerInterceptor: Provider<AppHeadersInterceptor>,
    private val httpLoggingInterceptor: Provider<HttpLoggingInterceptor>,
) : Factory<OkHttpClient> {
    /**
     * Every call resolves all nine providers again and runs the module method again. Any reuse of
     * one client therefore depends on the providers or the graph, not on this class.
     */
    public override fun `get`(): OkHttpClient = provideAuthOkHttpClient(jwtInterceptor.get(),
        urlEncoderInterceptor.get(), cache.get(), builder.get(), interceptors.get(),
        networkInterceptors.get(), eventListenerFactory.get(), headerInterceptor.get(),
        httpLoggingInterceptor.get())

    public companion object {
        @JvmStatic
        public fun create(
            jwtInterceptor: Provider<JwtTokenInterceptor>,
            urlEncoderInterceptor: Provider<QueryDecodingInterceptor>,
            cache: Provider<Cache>,
            builder: Provider<OkHttpClient.Builder>,
            interceptors: Provider<Set<*>>,
            networkInterceptors: Provider<Set<*>>,
            eventListenerFactory: Provider<EventListener.Factory>,
            headerInterceptor: Provider<AppHeadersInterceptor>,
            httpLoggingInterceptor: Provider<HttpLoggingInterceptor>,
        ): AuthOkHttpClientProvider = AuthOkHttpClientProvider(jwtInterceptor, urlEncoderInterceptor, cache,
            builder, interceptors, networkInterceptors, eventListenerFactory, headerInterceptor,
            httpLoggingInterceptor)

        // This static path needs no instance. The two sets arrive as Set<*> and must hold only
        // Interceptor instances, because the cast re-types them without checking any element. A
        // wrong element would fail only later, where it is used as an Interceptor. If the module
        // returns null, checkNotNull throws a NullPointerException with the given message.
        public fun provideAuthOkHttpClient(
            jwtInterceptor: JwtTokenInterceptor,
            urlEncoderInterceptor: QueryDecodingInterceptor,
            cache: Cache,
            builder: OkHttpClient.Builder,
            interceptors: Set<*>,
            networkInterceptors: Set<*>,
            eventListenerFactory: EventListener.Factory?,
            headerInterceptor: AppHeadersInterceptor,
            httpLoggingInterceptor: HttpLoggingInterceptor,
        ): OkHttpClient = Preconditions.checkNotNull(NetworkModule.provideAuthenticatedOkHttpClient(jwtInterceptor,
            urlEncoderInterceptor, cache, builder, interceptors as Set<Interceptor>, networkInterceptors as Set<Interceptor>,
            eventListenerFactory, headerInterceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method")
    }
}
