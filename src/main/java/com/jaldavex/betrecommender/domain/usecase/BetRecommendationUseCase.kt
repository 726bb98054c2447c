/*
 * Emits recommendation data only while the popular-front recommendation flag is true and the
 * current session is a UserSession. combineLatest re-evaluates whenever either stream emits, and
 * switchMap cancels the previous repository stream.
 */
package com.jaldavex.betrecommender.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.SessionManager
import io.reactivex.Observable
import recommender.BetRecommenderRepository
import session.UserSession

class BetRecommendationUseCase(
    private val betRecommenderRepository: BetRecommenderRepository,
    private val featureFlipManager: FeatureFlipManager,
    private val userManager: SessionManager
) {
    fun getRecommendations(): Observable<Any> {
        // Check if feature is enabled and if an user account exists to query the recommendation service
        return Observable.combineLatest(
                featureFlipManager.betRecommendedOnPopularFrontEnabled.observe(),
                userManager.sessionStream
        ) { isFeatureEnabled, session ->
            if (isFeatureEnabled && session is UserSession) {
                betRecommenderRepository.observeRecommendedCategoryId(session.user.userId.toString())
            } else {
                // An empty inner stream completes at once, so nothing is emitted until the flag or
                // session changes again.
                Observable.empty<Any>()
            }
        }.switchMap { it }
    }
}
