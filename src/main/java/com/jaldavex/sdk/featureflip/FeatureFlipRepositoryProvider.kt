/*
 * Dagger factory for FeatureFlipRepository.Factory, which builds repositories once the caller
 * supplies the list of flags.
 */
package com.jaldavex.sdk.featureflip

import dagger.internal.Factory
import errorreporting.ExceptionReporter
import javax.inject.Provider

class FeatureFlipRepositoryProvider(
    private val exceptionLogger: Provider<ExceptionReporter>,
    private val apiClient: Provider<FeatureFlipApiClient>
) : Factory<FeatureFlipRepository.Factory> {
  /**
   * Resolves the reporter and API client providers on every call and wraps them in a new Factory.
   * Each repository that factory creates shares those two objects.
   */
  override fun get(): FeatureFlipRepository.Factory {
    return newFactory(exceptionLogger.get(), apiClient.get())
  }

  companion object {
    @JvmStatic
    fun create(exceptionLogger: Provider<ExceptionReporter>, apiClient: Provider<FeatureFlipApiClient>): FeatureFlipRepositoryProvider {
      return FeatureFlipRepositoryProvider(exceptionLogger, apiClient)
    }

    fun newFactory(exceptionLogger: ExceptionReporter, apiClient: FeatureFlipApiClient): FeatureFlipRepository.Factory {
      return FeatureFlipRepository.Factory(exceptionLogger, apiClient)
    }
  }
}
