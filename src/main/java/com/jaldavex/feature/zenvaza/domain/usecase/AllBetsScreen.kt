/*
 * Builds EventGroupMarketMapper instances for the Factory contract, resolving the repository
 * Provider on each get, so every call yields a new mapper.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.BetSlipRepository
import factory.Factory
import inject.Provider

class AllBetsScreen(private val repository: Provider<BetSlipRepository>) :
  Factory<EventGroupMarketMapper> {

  override fun get(): EventGroupMarketMapper = createEventGroupMarketMapper(repository.get())

  companion object {

    fun create(repository: Provider<BetSlipRepository>): AllBetsScreen {
      return AllBetsScreen(repository)
    }

    // Builds the mapper straight from an already resolved repository, skipping the Provider.
    fun createEventGroupMarketMapper(repository: BetSlipRepository): EventGroupMarketMapper {
      return EventGroupMarketMapper(repository)
    }
  }
}
