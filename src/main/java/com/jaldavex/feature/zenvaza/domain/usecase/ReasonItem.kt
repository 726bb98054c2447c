/*
 * Supplies SelectPeriodUseCase instances for the Factory contract. It resolves three Providers
 * (repository, challenge fetcher and refresher) on each get, so every call returns a new use case
 * built from freshly obtained dependencies.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository
import factory.Factory
import inject.Provider

class ReasonItem(
  private val repository: Provider<BetSlipRepository>,
  private val fetchZenvazaDetailsUseCase: Provider<ChallengeSingleUseCase>,
  private val refreshDorroTiaUseCase: Provider<RefreshDorroTiaUseCase>
) : Factory<SelectPeriodUseCase> {

  /**
   * The Providers resolve left to right: repository, then the challenge use case, then the refresh
   * use case.
   */
  override fun get(): SelectPeriodUseCase = createSelectPeriodUseCase(
    repository.get(),
    fetchZenvazaDetailsUseCase.get(),
    refreshDorroTiaUseCase.get()
  )

  companion object {

    fun create(
      repository: Provider<BetSlipRepository>,
      fetchZenvazaDetailsUseCase: Provider<ChallengeSingleUseCase>,
      refreshDorroTiaUseCase: Provider<RefreshDorroTiaUseCase>
    ): ReasonItem {
      return ReasonItem(repository, fetchZenvazaDetailsUseCase, refreshDorroTiaUseCase)
    }

    // Builds directly from resolved instances, keeping the constructor's argument order.
    fun createSelectPeriodUseCase(
      repository: BetSlipRepository,
      fetchZenvazaDetailsUseCase: ChallengeSingleUseCase,
      refreshDorroTiaUseCase: RefreshDorroTiaUseCase
    ): SelectPeriodUseCase {
      return SelectPeriodUseCase(
        repository,
        fetchZenvazaDetailsUseCase,
        refreshDorroTiaUseCase
      )
    }
  }
}
