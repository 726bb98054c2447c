package app.network.di

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Factory for the front Retrofit object
 *
 * @param okHttpClient the OkHttpClient provider for HTTP client
 * @param baseUrlFront the front URL string provider
 * @param moshi json converter provider
 */
class FrontRetrofitProvider(
    private val okHttpClient: Provider<OkHttpClient>,
    private val baseUrlFront: Provider<String>,
    private val moshi: Provider<Moshi>
) : Factory<Retrofit> {

    /**
     * All three providers are resolved on every call, so each get() builds a new Retrofit from the
     * current client, base URL and Moshi.
     */
    override fun get(): Retrofit {
        return provideFrontRetrofit(okHttpClient.get(), baseUrlFront.get(), moshi.get())
    }

    companion object {
        /**
         * Creates a new instance of FrontRetrofitProvider for a Retrofit object
         *
         * @param okHttpClient the OkHttpClient provider for HTTP client
         * @param baseUrlFront the front URL string provider
         * @param moshi json converter provider
         * @return a new instance of FrontRetrofitProvider
         */
        @JvmStatic
        fun create(okHttpClient: Provider<OkHttpClient>, baseUrlFront: Provider<String>, moshi: Provider<Moshi>): FrontRetrofitProvider {
            return FrontRetrofitProvider(okHttpClient, baseUrlFront, moshi)
        }

        /**
         * Provides a Retrofit object for front-end
         *
         * @param okHttpClient the OkHttpClient for HTTP client
         * @param baseUrlFront The front end base URL
         * @param moshi json converter
         * @return a Retrofit object
         */
        fun provideFrontRetrofit(okHttpClient: OkHttpClient, baseUrlFront: String, moshi: Moshi): Retrofit {
            // The base URL must be acceptable to Retrofit.Builder.baseUrl. Retrofit throws
            // IllegalArgumentException for an unparsable URL or a path that does not end in '/'.
            return Preconditions.checkNotNull(
                NetworkModule.provideFrontRetrofit(okHttpClient, baseUrlFront, moshi),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
