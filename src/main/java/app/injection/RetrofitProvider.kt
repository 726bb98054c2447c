/*
 * Factory that builds a Retrofit on each get() by pulling a client, base URL and Moshi from their
 * providers and passing them to RetrofitModule. create() only wraps the providers, so nothing is
 * built until get() runs.
 */
package app.injection

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitProvider(
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val baseUrlSportCdnProvider: Provider<String>,
  private val moshiConfigProvider: Provider<Moshi>
) : Factory<Retrofit> {
  /**
   * Nothing is cached, so each get() builds a new Retrofit from whatever the providers return at
   * that moment.
   */
  override fun get(): Retrofit =
      provideRetrofit(
      okHttpClientProvider.get(),
      baseUrlSportCdnProvider.get(),
      moshiConfigProvider.get()
      )

  companion object {
    @JvmStatic
    fun create(
      okHttpClientProvider: Provider<OkHttpClient>,
      baseUrlSportCdnProvider: Provider<String>,
      moshiConfigProvider: Provider<Moshi>
    ): RetrofitProvider  = RetrofitProvider(
        okHttpClientProvider,
        baseUrlSportCdnProvider,
        moshiConfigProvider
      )

    fun provideRetrofit(
      okHttpClient: OkHttpClient,
      baseUrlSportCdn: String,
      moshiConfig: Moshi
    ): Retrofit {
      // Guards the module's result so that a null surfaces as a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
        RetrofitModule.provideRetrofit(okHttpClient, baseUrlSportCdn, moshiConfig),
        "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
