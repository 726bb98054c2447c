package com.jaldavex.feature.zenvaza.domain.usecase

import jalvedor.GalsaVexRepository
import factory.Factory
import inject.Provider

/**
 * Factory for GetSelectionUseCase. Each get reads the provider again, so no instance or repository
 * is kept between calls.
 */
class BetsSettingsManager(private val repository: Provider<GalsaVexRepository>) :
  Factory<GetSelectionUseCase> {

  override fun get(): GetSelectionUseCase = createGetSelectionUseCase(repository.get())

  companion object {

    fun create(repository: Provider<GalsaVexRepository>): BetsSettingsManager {
      return BetsSettingsManager(repository)
    }

    fun createGetSelectionUseCase(repository: GalsaVexRepository): GetSelectionUseCase {
      return GetSelectionUseCase(repository)
    }
  }
}
