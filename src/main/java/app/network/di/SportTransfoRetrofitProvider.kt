/*
 * Builds the Retrofit instance for the SportTransfo base URL, in the same shape as the other
 * Retrofit providers. get() reads the client, URL and Moshi providers in order. It forwards them
 * through provideSportTransfoRetrofit to NetworkModule.provideSportTransfoRetrofit.
 */
package app.network.di

import com.squareup.moshi.Moshi
import inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class SportTransfoRetrofitProvider(
    private val okHttpClient: Provider<OkHttpClient>,
    private val baseUrlSportTransfo: Provider<String>,
    private val moshiConfig: Provider<Moshi>,
) : Factory<Retrofit> {
    public override fun `get`(): Retrofit = provideSportTransfoRetrofit(okHttpClient.get(),
        baseUrlSportTransfo.get(), moshiConfig.get())

    public companion object {
        @JvmStatic
        public fun create(
            okHttpClient: Provider<OkHttpClient>,
            baseUrlSportTransfo: Provider<String>,
            moshiConfig: Provider<Moshi>,
        ): SportTransfoRetrofitProvider = SportTransfoRetrofitProvider(okHttpClient, baseUrlSportTransfo,
            moshiConfig)

        // The static form lets callers pass ready values without providers. If the module returns
        // null, checkNotNull throws a NullPointerException carrying the fixed message.
        public fun provideSportTransfoRetrofit(
            okHttpClient: OkHttpClient,
            baseUrlSportTransfo: String,
            moshiConfig: Moshi,
        ): Retrofit = Preconditions.checkNotNull(NetworkModule.provideSportTransfoRetrofit(okHttpClient,
            baseUrlSportTransfo, moshiConfig), "Cannot return null from a non-@Nullable @Provides method")
    }
}
