/*
 * Factory that builds a new BalanceManager around a BetSlipRepository on each get call.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository
import factory.Factory
import inject.Provider

class BetSlipViewModel2(private val repository: Provider<BetSlipRepository>) :
  Factory<BalanceManager> {

  /**
   * The provider is only asked for the repository here, once per built BalanceManager.
   */
  override fun get(): BalanceManager = createBalanceManager(repository.get())

  companion object {

    fun create(repository: Provider<BetSlipRepository>): BetSlipViewModel2 {
      return BetSlipViewModel2(repository)
    }

    fun createBalanceManager(repository: BetSlipRepository): BalanceManager {
      return BalanceManager(repository)
    }
  }
}
