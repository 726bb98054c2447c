/*
 * Builds the Retrofit instance bound to the Kong base URL. get() reads the client, the base URL
 * string and Moshi from their providers in that order. It passes them through provideKongRetrofit
 * to NetworkModule.provideKongRetrofit and keeps nothing between calls.
 */
package app.network.di

import com.squareup.moshi.Moshi
import inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class KongRetrofitProvider(
    private val okHttpClient: Provider<OkHttpClient>,
    private val baseUrlKong: Provider<String>,
    private val moshi: Provider<Moshi>,
) : Factory<Retrofit> {
    public override fun `get`(): Retrofit = provideKongRetrofit(okHttpClient.get(), baseUrlKong.get(),
        moshi.get())

    public companion object {
        @JvmStatic
        public fun create(
            okHttpClient: Provider<OkHttpClient>,
            baseUrlKong: Provider<String>,
            moshi: Provider<Moshi>,
        ): KongRetrofitProvider = KongRetrofitProvider(okHttpClient, baseUrlKong, moshi)

        // Throws a NullPointerException with the fixed message when the module returns null;
        // nothing here checks the base URL string.
        public fun provideKongRetrofit(
            okHttpClient: OkHttpClient,
            baseUrlKong: String,
            moshi: Moshi,
        ): Retrofit = Preconditions.checkNotNull(NetworkModule.provideKongRetrofit(okHttpClient,
            baseUrlKong, moshi), "Cannot return null from a non-@Nullable @Provides method")
    }
}
