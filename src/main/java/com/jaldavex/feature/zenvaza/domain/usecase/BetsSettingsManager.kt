/*
 * Builds GetSelectionUseCase instances for the Factory contract; get resolves the repository
 * Provider each time, so every call returns a fresh use case.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository
import factory.Factory
import inject.Provider

class BetsSettingsManager(private val repository: Provider<BetSlipRepository>) :
  Factory<GetSelectionUseCase> {

  override fun get(): GetSelectionUseCase = createGetSelectionUseCase(repository.get())

  companion object {

    fun create(repository: Provider<BetSlipRepository>): BetsSettingsManager {
      return BetsSettingsManager(repository)
    }

    // Usable without a Provider when a repository is already at hand.
    fun createGetSelectionUseCase(repository: BetSlipRepository): GetSelectionUseCase {
      return GetSelectionUseCase(repository)
    }
  }
}
