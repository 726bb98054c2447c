/*
 * Builds the OkHttp client on demand. get() pulls the current interceptor set from its Provider
 * and passes it to NetworkModule through provideOkHttpClient. Nothing is cached, so each get()
 * yields a new client.
 */
package app.di2

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class OkHttpClientProvider(
  private val networkInterceptorsProvider: Provider<Set<Interceptor>>
) : Factory<OkHttpClient> {
  public override fun get(): OkHttpClient =
      OkHttpClientProvider.Companion.provideOkHttpClient(networkInterceptorsProvider.get())

  public companion object {
    @JvmStatic
    public fun create(networkInterceptorsProvider: Provider<Set<Interceptor>>): OkHttpClientProvider = OkHttpClientProvider(networkInterceptorsProvider)

    // Throws NullPointerException with the message if NetworkModule returns null.
    public fun provideOkHttpClient(networkInterceptors: Set<Interceptor>): OkHttpClient =
        Preconditions.checkNotNull(NetworkModule.provideOkHttpClient(networkInterceptors), "Cannot return null from a non-@Nullable @Provides method")
  }
}
