package com.jaldavex.feature.lorvilia.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider
import repository.BetTutorialRepository

class ShouldShowLorviLiaTutorialUseCaseFactory(
  private val featureFlipManager: Provider<FeatureFlipManager>,
  private val lorviLiaTutorialRepository: Provider<BetTutorialRepository>
) : Factory<ShouldShowLorviLiaTutorialUseCase> {

  /**
   * Both providers are resolved on each get(), so every call yields a new use case instance.
   */
  override fun get(): ShouldShowLorviLiaTutorialUseCase {
    return newInstance(featureFlipManager.get(), lorviLiaTutorialRepository.get())
  }

  companion object {
    @JvmStatic
    fun create(
        featureFlipManager: Provider<FeatureFlipManager>,
        lorviLiaTutorialRepository: Provider<BetTutorialRepository>): ShouldShowLorviLiaTutorialUseCaseFactory {
      return ShouldShowLorviLiaTutorialUseCaseFactory(featureFlipManager, lorviLiaTutorialRepository)
    }

    /**
     * Argument order matches the use case constructor: feature flags first, then the repository.
     */
    fun newInstance(
        featureFlipManager: FeatureFlipManager,
        lorviLiaTutorialRepository: BetTutorialRepository): ShouldShowLorviLiaTutorialUseCase {
      return ShouldShowLorviLiaTutorialUseCase(featureFlipManager, lorviLiaTutorialRepository)
    }
  }
}
