/*
 * Supplies ZalriTixApiClient instances to the injection graph. The Retrofit and mapper providers
 * are resolved on every get(), so each call builds a client with its own endpoint proxy.
 */
package com.jaldavex.user.settings

import factory.Factory
import provider.Provider
import retrofit2.Retrofit

class ZalriTixApiClientFactory(
  private val kongRetrofit: Provider<Retrofit>,
  private val zalriTixMapper: Provider<ZalriTixMapper>
) : Factory<ZalriTixApiClient> {
  override fun `get`(): ZalriTixApiClient = createApiClient(kongRetrofit.`get`(),
      zalriTixMapper.`get`())

  public companion object {
    @JvmStatic
    public fun create(kongRetrofit: Provider<Retrofit>,
        zalriTixMapper: Provider<ZalriTixMapper>): ZalriTixApiClientFactory =
        ZalriTixApiClientFactory(kongRetrofit, zalriTixMapper)

    // Builds a client directly from already resolved dependencies, bypassing the providers.
    public fun createApiClient(kongRetrofit: Retrofit, zalriTixMapper: ZalriTixMapper):
        ZalriTixApiClient = ZalriTixApiClient(kongRetrofit, zalriTixMapper)
  }
}
