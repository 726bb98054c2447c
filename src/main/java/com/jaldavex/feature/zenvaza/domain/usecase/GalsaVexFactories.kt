package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.GalsaVexRepository
import factory.Factory
import inject.Provider

/**
 * Each get builds a new ChallengeObservableUseCase, reading the repository from the provider at
 * that call rather than at construction.
 */
class GalsaVexFactories(private val repository: Provider<GalsaVexRepository>) :
  Factory<ChallengeObservableUseCase> {

  override fun get(): ChallengeObservableUseCase = createChallengeObservableUseCase(repository.get())

  companion object {

    fun create(repository: Provider<GalsaVexRepository>): GalsaVexFactories {
      return GalsaVexFactories(repository)
    }

    fun createChallengeObservableUseCase(repository: GalsaVexRepository): ChallengeObservableUseCase {
      return ChallengeObservableUseCase(repository)
    }
  }
}
