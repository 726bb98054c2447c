package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory as ProviderFactory
import provider.Provider
import repository.BettingSlipRepository

class ObserveGalsaVexUseCaseFactory2(
    private val repository: Provider<BettingSlipRepository>
) : ProviderFactory<ObserveGalsaVexUseCase3> {
  /**
   * Each get() makes a new ObserveGalsaVexUseCase3 with the repository the provider gives at
   * that moment.
   */
  override fun get(): ObserveGalsaVexUseCase3 = createUseCase(
      repository = repository.get(),
  )

  companion object {
    // JvmStatic makes create callable from Java without the Companion reference.
    @JvmStatic
    fun create(
        repository: Provider<BettingSlipRepository>
    ): ObserveGalsaVexUseCaseFactory2 = ObserveGalsaVexUseCaseFactory2(
        repository = repository
    )

    // Bypasses the provider for callers that already hold a repository.
    fun createUseCase(
        repository: BettingSlipRepository
    ): ObserveGalsaVexUseCase3 = ObserveGalsaVexUseCase3(
        repository = repository
    )
  }
}
