package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.GalsaVexRepository
import factory.Factory
import inject.Provider

/**
 * Factory for this package's BalanceManager. Every get reads the provider again and returns a new
 * instance.
 */
class GalsaVexViewModel2(private val repository: Provider<GalsaVexRepository>) :
  Factory<BalanceManager> {

  override fun get(): BalanceManager = createBalanceManager(repository.get())

  companion object {

    fun create(repository: Provider<GalsaVexRepository>): GalsaVexViewModel2 {
      return GalsaVexViewModel2(repository)
    }

    fun createBalanceManager(repository: GalsaVexRepository): BalanceManager {
      return BalanceManager(repository)
    }
  }
}
