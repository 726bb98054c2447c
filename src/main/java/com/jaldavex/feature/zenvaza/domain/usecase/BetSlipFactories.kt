/*
 * Factory that builds a new ChallengeObservableUseCase around a BetSlipRepository on each get
 * call.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository
import factory.Factory
import inject.Provider

class BetSlipFactories(private val repository: Provider<BetSlipRepository>) :
  Factory<ChallengeObservableUseCase> {

  /**
   * repository.get() runs on every call, so the repository is resolved when the use case is built,
   * not when the factory is built.
   */
  override fun get(): ChallengeObservableUseCase = createChallengeObservableUseCase(repository.get())

  companion object {

    fun create(repository: Provider<BetSlipRepository>): BetSlipFactories {
      return BetSlipFactories(repository)
    }

    fun createChallengeObservableUseCase(repository: BetSlipRepository): ChallengeObservableUseCase {
      return ChallengeObservableUseCase(repository)
    }
  }
}
