/*
 * Builds Retrofit on demand. get() asks the client and Moshi providers for an instance each time
 * and hands both to NetworkModule.provideRetrofit through the null-checking companion function.
 * Each get() builds a new Retrofit, while whether the client and Moshi are shared depends on the
 * providers passed in.
 */
package app.di2

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitProvider(
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val moshiProvider: Provider<Moshi>
) : Factory<Retrofit> {
  /**
   * The client provider is read before the Moshi provider.
   */
  public override fun get(): Retrofit =
      RetrofitProvider.Companion.provideRetrofit(okHttpClientProvider.get(), moshiProvider.get())

  public companion object {
    @JvmStatic
    public fun create(okHttpClientProvider: Provider<OkHttpClient>, moshiProvider: Provider<Moshi>): RetrofitProvider = RetrofitProvider(okHttpClientProvider, moshiProvider)

    public fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Preconditions.checkNotNull(NetworkModule.provideRetrofit(okHttpClient, moshi), "Cannot return null from a non-@Nullable @Provides method")
  }
}
