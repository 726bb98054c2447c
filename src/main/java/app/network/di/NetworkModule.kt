/*
 * Builds the OkHttp clients and Retrofit instances for the network layer, plus the HTTP disk cache
 * and the logging interceptor they use. Every Retrofit comes from retrofitBuilder, which attaches
 * the given client, a Moshi converter and a ResultCallAdapterFactory that wraps an RxJava2 adapter
 * on the io scheduler; the provide*Retrofit methods differ only in base URL. provideOkHttpClient
 * and provideAuthenticatedOkHttpClient both end in configureBuilder, which sets the shared
 * interceptor chain and 60-second timeouts. The object holds no state, and the Dagger factories in
 * this package delegate to its methods and reject a null result.
 */
package app.network.di

import android.content.Context
import app.network.okhttp.addInterceptors
import app.network.okhttp.addNetworkInterceptors
import app.network.okhttp.setEventListenerFactory
import app.result.AppHeadersInterceptor
import app.result.HttpHeader
import app.result.JwtTokenInterceptor
import app.result.QueryDecodingInterceptor
import app.retry.RetryPolicy
import com.jaldavex.network.api.error.ResultCallAdapterFactory
import com.squareup.moshi.Moshi
import errorreporting.OfferTracker
import io.reactivex.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

/*
 * Provides the HTTP clients, Retrofit instances and logging interceptor used by the network layer.
 */
object NetworkModule
{

    // Adds the shared interceptors, event listener factory and timeouts to the builder and returns
    // that same builder, so a caller can add its own interceptors to the builder before passing it
    // in.
    private fun configureBuilder(
        builder: OkHttpClient.Builder,
        interceptors: Set<Interceptor>,
        networkInterceptors: Set<Interceptor>,
        cache: EventListener.Factory?,
        appHeadersInterceptor: AppHeadersInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient.Builder
    {
        // OkHttp runs application interceptors in the order they are added, so the app headers
        // interceptor runs before the injected set, and the logging interceptor runs last and logs
        // requests with the headers the earlier ones added.
        return builder
            .addInterceptor(appHeadersInterceptor)
            .addInterceptors(interceptors)
            .addNetworkInterceptors(networkInterceptors)
            .setEventListenerFactory(cache)
            .addInterceptor(loggingInterceptor)
            // 60 second timeouts
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
    }

    /**
     * Provides cache
     *
     * @param applicationContext application context
     */
    @JvmStatic
    fun provideHttpCache(applicationContext: Context): Cache =
        Cache(
            applicationContext.cacheDir,
            10L * 1024 * 1024
        ) // 10 MiB

    /**
     * The plain client of the application, built from its context alone: the shared builder with
     * the HTTP cache in the context's cache directory and the logging interceptor.
     */
    @JvmStatic
    fun createOkHttpClient(context: Context): OkHttpClient =
        provideClientBuilder()
            .cache(provideHttpCache(context))
            .addInterceptor(provideLoggingInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

    /**
     * Provides client builder
     *
     */
    @JvmStatic
    fun provideClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    /**
     * Shared Retrofit builder with Moshi conversion and the result call adapter
     *
     * @return Retrofit builder
     */
    private fun retrofitBuilder(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit.Builder = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(
            ResultCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )!!, moshi
            )
        )

    /**
     * Provides retrofit
     *
     * @param okHttpClient okHttpClient
     * @param baseUrlFront api endpoint
     */
    @JvmStatic
    fun provideFrontRetrofit(
        okHttpClient: OkHttpClient,
        baseUrlFront: String,
        moshi: Moshi,
    ): Retrofit = retrofitBuilder(
        okHttpClient,
        moshi
    ).baseUrl(baseUrlFront).build()

    /**
     * Provides retrofit
     *
     * @param okHttpClient okHttpClient
     * @param baseUrlGlobal api endpoint
     *
     *
     * @return retrofit
     */
    @JvmStatic
    fun provideGlobalRetrofit(
        okHttpClient: OkHttpClient,
        baseUrlGlobal: String,
        moshi: Moshi,
    ): Retrofit = retrofitBuilder(
        okHttpClient,
        moshi
    ).baseUrl(baseUrlGlobal).build()

    /**
     * Provides retrofit
     *
     * @param okHttpClient okHttpClient
     */
    @JvmStatic
    fun provideStreamingRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        retrofitBuilder(okHttpClient, moshi).baseUrl("https://streaming-ip.example/").build()

    /**
     * Provide okhttp client
     *
     * @param builder  builder
     * @param interceptors set of interceptors
     * @return [OkHttpClient]
     */
    @JvmStatic
    fun provideOkHttpClient(
        builder: OkHttpClient.Builder,
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        networkInterceptors: Set<@JvmSuppressWildcards Interceptor>,
        cache: EventListener.Factory?,
        headerInterceptor: AppHeadersInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient = configureBuilder(
        builder,
        interceptors,
        networkInterceptors,
        cache,
        headerInterceptor,
        httpLoggingInterceptor
    )
        .build()

    /**
     * Provides retrofit
     *
     * @param okHttpClient okHttpClient
     * @param baseUrl api endpoint
     */
    @JvmStatic
    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String, moshi: Moshi): Retrofit =
        retrofitBuilder(okHttpClient, moshi).baseUrl(baseUrl).build()

    /**
     * Provides retrofit
     *
     * @param okHttpClient okHttpClient
     * @param baseUrlKong api endpoint
     */
    @JvmStatic
    fun provideKongRetrofit(
        okHttpClient: OkHttpClient,
        baseUrlKong: String,
        moshi: Moshi,
    ): Retrofit =
        retrofitBuilder(okHttpClient, moshi).baseUrl(baseUrlKong)
            .build()

    // Builds the client for authenticated calls: connection failures are not retried
    // automatically, the JWT and query-decoding interceptors run ahead of the shared chain, and
    // responses go through the given disk cache.
    @JvmStatic
    fun provideAuthenticatedOkHttpClient(
        jwtInterceptor: JwtTokenInterceptor,
        urlEncoderInterceptor: QueryDecodingInterceptor,
        cache: Cache,
        builder: OkHttpClient.Builder,
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        networkInterceptors: Set<@JvmSuppressWildcards Interceptor>,
        cacheControl: EventListener.Factory?,
        headerInterceptor: AppHeadersInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient
    {
        // This local shadows the parameter, but OkHttpClient.Builder methods change the builder
        // and return it, so both names refer to the same builder.
        var builder = builder.retryOnConnectionFailure(false)
            .addInterceptor(jwtInterceptor)
            .addInterceptor(urlEncoderInterceptor)
            .cache(cache)

        // configureBuilder only appends, so the JWT and query-decoding interceptors stay first;
        // for example, the order becomes JWT, query decoding, app headers, the injected set, then
        // logging.
        return configureBuilder(
            builder,
            interceptors,
            networkInterceptors,
            cacheControl,
            headerInterceptor,
            httpLoggingInterceptor
        )
            .build()
    }

    // Same shared Retrofit setup as the other providers with a different base URL; Retrofit
    // rejects a base URL whose path does not end in '/'.
    @JvmStatic
    fun provideSportTransfoRetrofit(
        okHttpClient: OkHttpClient,
        baseUrlSportTransfo: String,
        moshiConfig: Moshi,
    ): Retrofit =
        retrofitBuilder(okHttpClient, moshiConfig)
            .baseUrl(baseUrlSportTransfo)
            .build()

    // Receives each line from the logging interceptor and sends it to Timber at warning level, so
    // HTTP logs appear wherever the installed Timber trees write warnings.
    private fun logMessage(message: String)
    {
        Timber.w(message)
    }

    // Each call creates a new interceptor; createOkHttpClient also calls this directly instead of
    // taking an injected one.
    @JvmStatic
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor { logMessage(it) }
            .apply {
                // BASIC logs only the request and response lines with status, duration and size,
                // not headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
                // Hides this header's value in the log; it takes effect only if the level is
                // raised to HEADERS or BODY, since BASIC does not log headers.
                redactHeader(HttpHeader.JWT.value)
            }

    // Returns a new RetryPolicy on each call, typed as OfferTracker; ConverterProvider delegates
    // here.
    fun provideConverter(): OfferTracker = RetryPolicy()
}
