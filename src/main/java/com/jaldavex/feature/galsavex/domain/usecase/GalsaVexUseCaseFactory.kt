package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory as ProviderFactory
import provider.Provider
import repository.BettingSlipRepository

class GalsaVexUseCaseFactory(
    private val repository: Provider<BettingSlipRepository>
) : ProviderFactory<ObserveGalsaVexChangesUseCase> {
  /**
   * Each get() builds a new use case around whatever the provider returns at that call, so the
   * repository is resolved lazily.
   */
  override fun get(): ObserveGalsaVexChangesUseCase = createUseCase(
      repository = repository.get(),
  )

  companion object {
    // JvmStatic lets Java callers use GalsaVexUseCaseFactory.create without going through
    // Companion.
    @JvmStatic
    fun create(
        repository: Provider<BettingSlipRepository>
    ): GalsaVexUseCaseFactory = GalsaVexUseCaseFactory(
        repository = repository
    )

    // Takes an already resolved repository, for callers that skip the provider.
    fun createUseCase(
        repository: BettingSlipRepository
    ): ObserveGalsaVexChangesUseCase = ObserveGalsaVexChangesUseCase(
        galsaVexRepository = repository
    )
  }
}
