/*
 * Builds a FeatureFlipApiClient for Dagger from a Retrofit and an AppBuildConstants taken from
 * their providers.
 */
package com.jaldavex.sdk.featureflip

import dagger.internal.Factory
import javax.inject.Provider
import regulation6.AppBuildConstants
import retrofit2.Retrofit

class FeatureFlipApiClientProvider(
    private val retrofit: Provider<Retrofit>,
    private val appBuildConstants: Provider<AppBuildConstants>
) : Factory<FeatureFlipApiClient> {
  /**
   * Each call resolves both providers again and returns a new client, so nothing is cached here.
   */
  override fun get(): FeatureFlipApiClient {
    return newFeatureFlipApiClient(retrofit.get(), appBuildConstants.get())
  }

  companion object {
    @JvmStatic
    fun create(retrofit: Provider<Retrofit>, appBuildConstants: Provider<AppBuildConstants>): FeatureFlipApiClientProvider {
      return FeatureFlipApiClientProvider(retrofit, appBuildConstants)
    }

    fun newFeatureFlipApiClient(retrofit: Retrofit, appBuildConstants: AppBuildConstants): FeatureFlipApiClient {
      return FeatureFlipApiClient(retrofit, appBuildConstants)
    }
  }
}
