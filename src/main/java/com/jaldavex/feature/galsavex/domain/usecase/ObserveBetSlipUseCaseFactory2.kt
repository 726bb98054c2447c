/*
 * Builds ObserveBetSlipUseCase3 under the Factory interface, imported as ProviderFactory. create()
 * wraps the given Provider, get() resolves it, and createUseCase() calls the use case constructor
 * with the result.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory as ProviderFactory
import provider.Provider
import repository.BettingSlipRepository

class ObserveBetSlipUseCaseFactory2(
    private val repository: Provider<BettingSlipRepository>
) : ProviderFactory<ObserveBetSlipUseCase3> {
  /**
   * Each get() makes a new ObserveBetSlipUseCase3 with the repository the provider gives at
   * that moment.
   */
  override fun get(): ObserveBetSlipUseCase3 = createUseCase(
      repository = repository.get(),
  )

  companion object {
    @JvmStatic
    fun create(
        repository: Provider<BettingSlipRepository>
    ): ObserveBetSlipUseCaseFactory2 = ObserveBetSlipUseCaseFactory2(
        repository = repository
    )

    // Can be called directly when a repository is already at hand, skipping the Provider.
    fun createUseCase(
        repository: BettingSlipRepository
    ): ObserveBetSlipUseCase3 = ObserveBetSlipUseCase3(
        repository = repository
    )
  }
}
