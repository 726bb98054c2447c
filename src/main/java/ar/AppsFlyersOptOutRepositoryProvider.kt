/*
 * Dagger factory for AppsFlyersOptOutRepository; get resolves the Retrofit provider and constructs
 * a new repository, and with it a new API proxy, on every call.
 */
package ar

import javax.inject.Provider
import retrofit2.Retrofit

class AppsFlyersOptOutRepositoryProvider(private val appsFlyersRetrofit: Provider<Retrofit>) : dagger.internal.Factory<AppsFlyersOptOutRepository> {
  override fun get(): AppsFlyersOptOutRepository = createRepository(appsFlyersRetrofit.get())

  companion object {
    @JvmStatic
    fun create(appsFlyersRetrofit: Provider<Retrofit>): AppsFlyersOptOutRepositoryProvider = AppsFlyersOptOutRepositoryProvider(appsFlyersRetrofit)

    fun createRepository(appsFlyersRetrofit: Retrofit): AppsFlyersOptOutRepository = AppsFlyersOptOutRepository(appsFlyersRetrofit)
  }
}
