package app.network.di

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Factory for the streaming Retrofit object
 *
 * @param okHttpClient the OkHttpClient provider for HTTP client
 * @param moshi json converter provider
 */
class StreamingRetrofitProvider(
    private val okHttpClient: Provider<OkHttpClient>,
    private val moshi: Provider<Moshi>
) : Factory<Retrofit> {

    /**
     * Unlike the front and global factories, this one needs no base URL provider, because the
     * streaming URL is fixed in NetworkModule.
     */
    override fun get(): Retrofit {
        return provideStreamingRetrofit(okHttpClient.get(), moshi.get())
    }

    companion object {
        /**
         * Creates a new instance of StreamingRetrofitProvider for a Retrofit object
         *
         * @param okHttpClient the OkHttpClient provider for HTTP client
         * @param moshi json converter provider
         * @return a new instance of StreamingRetrofitProvider
         */
        @JvmStatic
        fun create(okHttpClient: Provider<OkHttpClient>, moshi: Provider<Moshi>): StreamingRetrofitProvider {
            return StreamingRetrofitProvider(okHttpClient, moshi)
        }

        /**
         * Provides a Retrofit object for streaming API
         *
         * @param okHttpClient the OkHttpClient for HTTP client
         * @param moshi json converter
         * @return a Retrofit object
         */
        fun provideStreamingRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
            // Fails with this message if the module returns null, matching Dagger's rule for
            // non-@Nullable @Provides methods.
            return Preconditions.checkNotNull(
                NetworkModule.provideStreamingRetrofit(okHttpClient, moshi),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
