package app.network.di

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Factory for the global Retrofit object
 *
 * @param okHttpClient the OkHttpClient provider for HTTP client
 * @param baseUrlGlobal the global URL string provider
 * @param moshi json converter provider
 */
class GlobalRetrofitProvider(
    private val okHttpClient: Provider<OkHttpClient>,
    private val baseUrlGlobal: Provider<String>,
    private val moshi: Provider<Moshi>
) : Factory<Retrofit> {

    /**
     * All three providers are resolved on every call, so each get() builds a new Retrofit from the
     * current client, base URL and Moshi.
     */
    override fun get(): Retrofit {
        return provideGlobalRetrofit(okHttpClient.get(), baseUrlGlobal.get(), moshi.get())
    }

    companion object {
        /**
         * Creates a new instance of GlobalRetrofitProvider for a Retrofit object
         *
         * @param okHttpClient the OkHttpClient provider for HTTP client
         * @param baseUrlGlobal the global URL string provider
         * @param moshi json converter provider
         * @return a new instance of GlobalRetrofitProvider
         */
        @JvmStatic
        fun create(okHttpClient: Provider<OkHttpClient>, baseUrlGlobal: Provider<String>, moshi: Provider<Moshi>): GlobalRetrofitProvider {
            return GlobalRetrofitProvider(okHttpClient, baseUrlGlobal, moshi)
        }

        /**
         * Provides a Retrofit object for global API
         *
         * @param okHttpClient the OkHttpClient for HTTP client
         * @param baseUrlGlobal The global base URL
         * @param moshi json converter
         * @return a Retrofit object
         */
        fun provideGlobalRetrofit(okHttpClient: OkHttpClient, baseUrlGlobal: String, moshi: Moshi): Retrofit {
            // The base URL must be acceptable to Retrofit.Builder.baseUrl. Retrofit throws
            // IllegalArgumentException for an unparsable URL or a path that does not end in '/'.
            return Preconditions.checkNotNull(
                NetworkModule.provideGlobalRetrofit(okHttpClient, baseUrlGlobal, moshi),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
