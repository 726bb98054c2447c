/*
 * Dagger factory for FeatureFlaggedRecommendationUseCase that resolves both providers on each
 * get() call and passes the results to newInstance. create only stores the providers and builds
 * nothing until get() is called.
 */
package com.jaldavex.betrecommender.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import recommender.BetRecommenderRepository

class FeatureFlaggedRecommendationUseCaseFactory(
  private val betRecommenderRepository: javax.inject.Provider<BetRecommenderRepository>,
  private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>
) : dagger.internal.Factory<FeatureFlaggedRecommendationUseCase> {
  override fun get(): FeatureFlaggedRecommendationUseCase =
      newInstance(betRecommenderRepository.get(), featureFlipManager.get())

  companion object {
    @JvmStatic
    fun create(
      betRecommenderRepository: javax.inject.Provider<BetRecommenderRepository>,
      featureFlipManager: javax.inject.Provider<FeatureFlipManager>
    ): FeatureFlaggedRecommendationUseCaseFactory =
        FeatureFlaggedRecommendationUseCaseFactory(betRecommenderRepository, featureFlipManager)

    // Useful when the repository and flag manager are already at hand, for example in tests, since
    // it bypasses providers entirely.
    fun newInstance(
      betRecommenderRepository: BetRecommenderRepository,
      featureFlipManager: FeatureFlipManager
    ): FeatureFlaggedRecommendationUseCase =
        FeatureFlaggedRecommendationUseCase(betRecommenderRepository, featureFlipManager)
  }
}
