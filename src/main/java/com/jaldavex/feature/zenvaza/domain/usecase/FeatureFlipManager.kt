/*
 * Supplies OptInZenvazaChallengeUseCase instances to whatever consumes the Factory, wiring a
 * BetSlipRepository and a ChallengeSingleUseCase into each one. The companion offers one builder
 * that takes Providers and one that takes resolved instances.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository
import factory.Factory
import inject.Provider

/**
 * Factory for OptInZenvazaChallengeUseCase. Both providers are resolved on every get, so each call
 * returns a new instance with freshly obtained dependencies.
 */
class FeatureFlipManager(
  private val repository: Provider<BetSlipRepository>,
  private val fetchZenvazaDetailsUseCase: Provider<ChallengeSingleUseCase>
) : Factory<OptInZenvazaChallengeUseCase> {

  /**
   * The repository is resolved before the challenge use case, and the arguments follow the order
   * of the use case's constructor.
   */
  override fun get(): OptInZenvazaChallengeUseCase = createOptInZenvazaChallengeUseCase(
    repository.get(),
    fetchZenvazaDetailsUseCase.get()
  )

  companion object {

    fun create(
      repository: Provider<BetSlipRepository>,
      fetchZenvazaDetailsUseCase: Provider<ChallengeSingleUseCase>
    ): FeatureFlipManager {
      return FeatureFlipManager(repository, fetchZenvazaDetailsUseCase)
    }

    // Both arguments are passed through as given, in the order the use case's constructor expects.
    fun createOptInZenvazaChallengeUseCase(
      repository: BetSlipRepository,
      fetchZenvazaDetailsUseCase: ChallengeSingleUseCase
    ): OptInZenvazaChallengeUseCase {
      return OptInZenvazaChallengeUseCase(repository, fetchZenvazaDetailsUseCase)
    }
  }
}
