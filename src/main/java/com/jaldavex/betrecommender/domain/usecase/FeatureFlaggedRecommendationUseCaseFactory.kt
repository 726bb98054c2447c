package com.jaldavex.betrecommender.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import recommender.BetRecommenderRepository

class FeatureFlaggedRecommendationUseCaseFactory(
  private val betRecommenderRepository: n90.a_2<BetRecommenderRepository>,
  private val featureFlipManager: n90.a_2<FeatureFlipManager>
) : n80.c_2<FeatureFlaggedRecommendationUseCase> {
  /**
   * Each call resolves both dependencies again and returns a new
   * FeatureFlaggedRecommendationUseCase.
   */
  override fun get(): FeatureFlaggedRecommendationUseCase =
      newInstance(betRecommenderRepository.get(), featureFlipManager.get())

  companion object {
    // JvmStatic exposes create to Java as a static method.
    @JvmStatic
    fun create(
      betRecommenderRepository: n90.a_2<BetRecommenderRepository>,
      featureFlipManager: n90.a_2<FeatureFlipManager>
    ): FeatureFlaggedRecommendationUseCaseFactory =
        FeatureFlaggedRecommendationUseCaseFactory(betRecommenderRepository, featureFlipManager)

    // Takes already-resolved dependencies; Java callers reach it through Companion.
    fun newInstance(
      betRecommenderRepository: BetRecommenderRepository,
      featureFlipManager: FeatureFlipManager
    ): FeatureFlaggedRecommendationUseCase =
        FeatureFlaggedRecommendationUseCase(betRecommenderRepository, featureFlipManager)
  }
}
