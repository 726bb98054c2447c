/*
 * Builds ObserveBetSlipChangesUseCase for the dependency graph. create keeps the Provider, and
 * each get() resolves it and passes the repository to createUseCase, which calls the constructor.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory as ProviderFactory
import provider.Provider
import repository.BettingSlipRepository

/**
 * The Provider here is the one imported from the provider package, not javax.inject.
 */
class BetSlipUseCaseFactory(
    private val repository: Provider<BettingSlipRepository>
) : ProviderFactory<ObserveBetSlipChangesUseCase> {
  override fun get(): ObserveBetSlipChangesUseCase = createUseCase(
      repository = repository.get(),
  )

  companion object {
    // JvmStatic lets Java callers use BetSlipUseCaseFactory.create without going through
    // Companion.
    @JvmStatic
    fun create(
        repository: Provider<BettingSlipRepository>
    ): BetSlipUseCaseFactory = BetSlipUseCaseFactory(
        repository = repository
    )

    fun createUseCase(
        repository: BettingSlipRepository
    ): ObserveBetSlipChangesUseCase = ObserveBetSlipChangesUseCase(
        betSlipRepository = repository
    )
  }
}
