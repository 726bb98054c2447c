/*
 * Builds DismissCopyBetTutorialUseCase for Dagger: get reads the repository from its Provider and
 * hands it to newInstance, so every get call returns a new use case.
 */
package com.jaldavex.feature.lorvilia.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BetTutorialRepository

class DismissCopyBetTutorialUseCaseFactory(
  private val copyBetTutorialRepository: Provider<BetTutorialRepository>
) : Factory<DismissCopyBetTutorialUseCase> {

  override fun get(): DismissCopyBetTutorialUseCase {
    return newInstance(copyBetTutorialRepository.get())
  }

  companion object {
    /**
     * Only wraps the provider; no repository is obtained until get runs.
     */
    @JvmStatic
    fun create(
        copyBetTutorialRepository: Provider<BetTutorialRepository>): DismissCopyBetTutorialUseCaseFactory {
      return DismissCopyBetTutorialUseCaseFactory(copyBetTutorialRepository)
    }

    fun newInstance(copyBetTutorialRepository: BetTutorialRepository): DismissCopyBetTutorialUseCase {
      return DismissCopyBetTutorialUseCase(copyBetTutorialRepository)
    }
  }
}
