/*
 * Dagger module for the streaming feature: three StreamingPresenter variants and the HTTP stack.
 * Each presenter is bound under its own name and differs only in tab and whether playback starts
 * muted. The OkHttpClient and Retrofit both carry the "streaming" qualifier, and the Retrofit
 * provider asks for the client by that same name, so the two qualifiers must keep matching. No
 * provider has a scope annotation, so each call builds a new instance.
 */
package app.streaming.di

import android.content.Context
import app.network.okhttp.addNetworkInterceptors
import com.jaldavex.streaming.StreamingFetcher
import com.jaldavex.streaming.api.StreamingDtoParser
import com.jaldavex.streaming.ui.StreamIntentProvider
import com.jaldavex.streaming.ui.StreamingPresenter
import com.jaldavex.streaming.ui.StreamingTab
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
object StreamingModule {

    /**
     * Popular tab with sound on from the start.
     */
    @Provides
    @Named("popular")
    fun providePopularPlayer(
        appContext: Context,
        streamingManager: StreamingFetcher,
        serviceIntentProvider: StreamIntentProvider
    ) = StreamingPresenter(
        appContext = appContext,
        streamingManager = streamingManager,
        streamType = StreamingTab.Popular,
        serviceIntentProvider = serviceIntentProvider,
        startMuted = false
    )

    /**
     * The only variant of the three that starts muted.
     */
    @Provides
    @Named("match")
    fun provideMatchPlayer(
        appContext: Context,
        streamingManager: StreamingFetcher,
        serviceIntentProvider: StreamIntentProvider
    ) = StreamingPresenter(
        appContext = appContext,
        streamingManager = streamingManager,
        streamType = StreamingTab.Match,
        serviceIntentProvider = serviceIntentProvider,
        startMuted = true
    )

    /**
     * Same settings as the popular player except for the Pip tab.
     */
    @Provides
    @Named("pip")
    fun providePipPlayer(
        appContext: Context,
        streamingManager: StreamingFetcher,
        serviceIntentProvider: StreamIntentProvider
    ) = StreamingPresenter(
        appContext = appContext,
        streamingManager = streamingManager,
        streamType = StreamingTab.Pip,
        serviceIntentProvider = serviceIntentProvider,
        startMuted = false
    )

    /**
     * The interceptors come from a set of all bound Interceptor entries, and the cookies persist
     * through SharedPreferences, so sessions survive app restarts.
     */
    @Provides
    @Named("streaming")
    fun provideStreamingHttpClient(
        networkInterceptors: @JvmSuppressWildcards Set<Interceptor>,
        context: Context
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addNetworkInterceptors(networkInterceptors)
            .cookieJar(
                PersistentCookieJar(
                    SetCookieCache(),
                    SharedPrefsCookiePersistor(context)
                )
            )
            .build()
    }

    /**
     * Needs the client bound under the same "streaming" name plus a named base URL string. Moshi
     * converts request and response bodies, and the RxJava2 adapter lets service methods return Rx
     * types.
     */
    @Provides
    @Named("streaming")
    fun provideStreamingRetrofit(
        @Named("streamingBaseUrl")
        streamingBaseUrl: String,
        @Named("streaming")
        httpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(streamingBaseUrl)
            .client(httpClient)
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Unqualified binding; the parser shares the Moshi instance used by the Retrofit converter.
     */
    @Provides
    fun provideStreamingApi(moshi: Moshi) =
        StreamingDtoParser(moshi)
}
