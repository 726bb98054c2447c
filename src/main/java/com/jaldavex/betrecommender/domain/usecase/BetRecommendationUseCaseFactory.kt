/*
 * Dagger factory that builds BetRecommendationUseCase from three providers. get() calls each
 * provider's get() on every invocation and caches nothing. create wraps the providers in a
 * factory, while newInstance takes dependencies that are already resolved.
 */
package com.jaldavex.betrecommender.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.SessionManager
import recommender.BetRecommenderRepository

class BetRecommendationUseCaseFactory(
  private val betRecommenderRepository: javax.inject.Provider<BetRecommenderRepository>,
  private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
  private val userManager: javax.inject.Provider<SessionManager>
) : dagger.internal.Factory<BetRecommendationUseCase> {
  override fun get(): BetRecommendationUseCase =
      newInstance(betRecommenderRepository.get(), featureFlipManager.get(),
          userManager.get())

  companion object {
    // @JvmStatic lets Java callers invoke create directly on the factory class instead of going
    // through Companion.
    @JvmStatic
    fun create(
      betRecommenderRepository: javax.inject.Provider<BetRecommenderRepository>,
      featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
      userManager: javax.inject.Provider<SessionManager>
    ): BetRecommendationUseCaseFactory =
        BetRecommendationUseCaseFactory(betRecommenderRepository,
            featureFlipManager, userManager)

    fun newInstance(
      betRecommenderRepository: BetRecommenderRepository,
      featureFlipManager: FeatureFlipManager,
      userManager: SessionManager
    ): BetRecommendationUseCase =
        BetRecommendationUseCase(betRecommenderRepository, featureFlipManager, userManager)
  }
}
