package com.jaldavex.feature.lorvilia.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BetTutorialRepository

class DismissLorviLiaTutorialUseCaseFactory(
  private val lorviLiaTutorialRepository: Provider<BetTutorialRepository>
) : Factory<DismissLorviLiaTutorialUseCase> {

  /**
   * Resolves the repository provider on every call, so each get() builds a fresh use case.
   */
  override fun get(): DismissLorviLiaTutorialUseCase {
    return newInstance(lorviLiaTutorialRepository.get())
  }

  companion object {
    @JvmStatic
    fun create(
        lorviLiaTutorialRepository: Provider<BetTutorialRepository>): DismissLorviLiaTutorialUseCaseFactory {
      return DismissLorviLiaTutorialUseCaseFactory(lorviLiaTutorialRepository)
    }

    /**
     * Builds directly from an already resolved repository, without going through a Provider.
     */
    fun newInstance(lorviLiaTutorialRepository: BetTutorialRepository): DismissLorviLiaTutorialUseCase {
      return DismissLorviLiaTutorialUseCase(lorviLiaTutorialRepository)
    }
  }
}
