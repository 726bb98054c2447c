/*
 * Builds ExclusionAction instances for the Factory contract; each get resolves the repository
 * Provider and returns a new action.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository
import factory.Factory
import inject.Provider

class RegulationLimitsViewState(private val repository: Provider<BetSlipRepository>) :
  Factory<ExclusionAction> {

  override fun get(): ExclusionAction = createExclusionAction(repository.get())

  companion object {

    fun create(repository: Provider<BetSlipRepository>): RegulationLimitsViewState {
      return RegulationLimitsViewState(repository)
    }

    // Skips the Provider when a repository is already resolved.
    fun createExclusionAction(repository: BetSlipRepository): ExclusionAction {
      return ExclusionAction(repository)
    }
  }
}
