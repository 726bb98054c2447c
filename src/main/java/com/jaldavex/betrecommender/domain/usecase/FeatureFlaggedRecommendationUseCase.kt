/*
 * Follows the recommendation flag with switchMap. While the flag is true it mirrors the
 * repository's last user ids, and while it is false it emits a single empty string. Each flag
 * change cancels the previous inner stream.
 */
package com.jaldavex.betrecommender.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import io.reactivex.Observable
import recommender.BetRecommenderRepository

class FeatureFlaggedRecommendationUseCase(
    private val betRecommenderRepository: BetRecommenderRepository,
    private val featureFlipManager: FeatureFlipManager
) {
  fun getRecommendations(): Observable<Any> = featureFlipManager.betRecommendedOnPopularFrontEnabled
      .observe().switchMap {
        if (it)
          betRecommenderRepository.observeLastUserIds()
        else
          Observable.just("")
      }
}
