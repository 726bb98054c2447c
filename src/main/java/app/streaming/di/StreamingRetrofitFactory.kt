/*
 * Dagger factory for the "streaming" Retrofit. Every get() pulls the base URL, client and Moshi
 * from their providers and passes them to StreamingModule.provideStreamingRetrofit, so each call
 * builds a new Retrofit instance.
 */
package app.streaming.di

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class StreamingRetrofitFactory(
    private val streamingBaseUrl: Provider<String>,
    private val httpClient: Provider<OkHttpClient>,
    private val moshi: Provider<Moshi>
) : Factory<Retrofit> {

    /**
     * Arguments are resolved in the module function's parameter order.
     */
    override fun get(): Retrofit = provideStreamingRetrofit(
        streamingBaseUrl.get(),
        httpClient.get(),
        moshi.get()
    )

    companion object {

        // JvmStatic makes this callable from Java without going through the companion.
        @JvmStatic
        fun create(
            streamingBaseUrl: Provider<String>,
            httpClient: Provider<OkHttpClient>,
            moshi: Provider<Moshi>
        ): StreamingRetrofitFactory =
            StreamingRetrofitFactory(
                streamingBaseUrl,
                httpClient,
                moshi
            )

        // The null check fails with the given message if the module ever returns null.
        fun provideStreamingRetrofit(
            streamingBaseUrl: String,
            httpClient: OkHttpClient,
            moshi: Moshi
        ): Retrofit = Preconditions.checkNotNull(
            StreamingModule.provideStreamingRetrofit(
                streamingBaseUrl,
                httpClient,
                moshi
            ), "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
