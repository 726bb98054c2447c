/*
 * Builds ShouldShowCopyBetTutorialUseCase for Dagger: create stores the two providers, and each
 * get asks both for an instance and passes them to newInstance, which calls the constructor in the
 * same argument order.
 */
package com.jaldavex.feature.lorvilia.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider
import repository.BetTutorialRepository

class ShouldShowCopyBetTutorialUseCaseFactory(
  private val featureFlipManager: Provider<FeatureFlipManager>,
  private val copyBetTutorialRepository: Provider<BetTutorialRepository>
) : Factory<ShouldShowCopyBetTutorialUseCase> {

  /**
   * Both providers are queried on each call, the feature flip manager first, then the repository.
   */
  override fun get(): ShouldShowCopyBetTutorialUseCase {
    return newInstance(featureFlipManager.get(), copyBetTutorialRepository.get())
  }

  companion object {
    @JvmStatic
    fun create(
        featureFlipManager: Provider<FeatureFlipManager>,
        copyBetTutorialRepository: Provider<BetTutorialRepository>): ShouldShowCopyBetTutorialUseCaseFactory {
      return ShouldShowCopyBetTutorialUseCaseFactory(featureFlipManager, copyBetTutorialRepository)
    }

    /**
     * Usable without Providers when the instances are already at hand.
     */
    fun newInstance(
        featureFlipManager: FeatureFlipManager,
        copyBetTutorialRepository: BetTutorialRepository): ShouldShowCopyBetTutorialUseCase {
      return ShouldShowCopyBetTutorialUseCase(featureFlipManager, copyBetTutorialRepository)
    }
  }
}
