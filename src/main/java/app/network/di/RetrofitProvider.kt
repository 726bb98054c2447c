/*
 * Builds the default Retrofit instance. get() reads the OkHttpClient, base URL and Moshi providers
 * in that order and forwards them through provideRetrofit to NetworkModule.provideRetrofit,
 * keeping nothing between calls.
 */
package app.network.di

import com.squareup.moshi.Moshi
import inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitProvider(
    private val okHttpClient: Provider<OkHttpClient>,
    private val baseUrl: Provider<String>,
    private val moshi: Provider<Moshi>,
) : Factory<Retrofit> {
    public override fun `get`(): Retrofit = provideRetrofit(okHttpClient.get(), baseUrl.get(),
        moshi.get())

    public companion object {
        @JvmStatic
        public fun create(
            okHttpClient: Provider<OkHttpClient>,
            baseUrl: Provider<String>,
            moshi: Provider<Moshi>,
        ): RetrofitProvider = RetrofitProvider(okHttpClient, baseUrl, moshi)

        // Which client and URL arrive depends on how the graph binds these providers. A null
        // Retrofit from the module makes checkNotNull throw a NullPointerException.
        public fun provideRetrofit(
            okHttpClient: OkHttpClient,
            baseUrl: String,
            moshi: Moshi,
        ): Retrofit = Preconditions.checkNotNull(NetworkModule.provideRetrofit(okHttpClient, baseUrl,
            moshi), "Cannot return null from a non-@Nullable @Provides method")
    }
}
