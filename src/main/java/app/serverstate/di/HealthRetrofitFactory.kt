/*
 * Builds the health-check Retrofit on demand. get() pulls an OkHttpClient, a base URL string and a
 * Moshi from their providers, in that order, and passes them to
 * ServerStateModule.provideHealthRetrofit. A null result is rejected with a NullPointerException
 * carrying the message below. create() is the static way to wrap the three providers.
 */
package app.serverstate.di

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class HealthRetrofitFactory(
    client: Provider<OkHttpClient>,
    baseUrlHealth: Provider<String>,
    moshi: Provider<Moshi>
) : Factory<Retrofit> {
    private val clientProvider: Provider<OkHttpClient>

    private val baseUrlProvider: Provider<String>

    private val moshiProvider: Provider<Moshi>

    init {
        this.clientProvider = client
        this.baseUrlProvider = baseUrlHealth
        this.moshiProvider = moshi
    }

    /**
     * Each call asks every provider again, so whether the client or Moshi is shared between calls
     * depends on how those providers are scoped.
     */
    public override fun `get`(): Retrofit =
            provideHealthRetrofit(clientProvider.get(), baseUrlProvider.get(), moshiProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            client: Provider<OkHttpClient>,
            baseUrlHealth: Provider<String>,
            moshi: Provider<Moshi>
        ): HealthRetrofitFactory = HealthRetrofitFactory(client, baseUrlHealth, moshi)

        public fun provideHealthRetrofit(
            client: OkHttpClient,
            baseUrlHealth: String,
            moshi: Moshi
        ): Retrofit = Preconditions.checkNotNull(ServerStateModule.provideHealthRetrofit(client, baseUrlHealth, moshi),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
