/*
 * Follows the platform feature flag: while it is on, the given user id is stored, and while it is
 * off, the user category is fetched and its id is stored instead; both paths emit Unit once done,
 * and the stored values are observed from local storage.
 */
package com.jaldavex.betrecommander.data.repository

import com.jaldavex.betrecommander.data.local.BetRecommenderLocalStorage
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import recommender.BetRecommenderRepository
import io.reactivex.Observable
import usercategory.UserCategoryClient

internal class BetRecommenderRepositoryImpl(
    private val betRecommenderApiClient: UserCategoryClient,
    private val betRecommenderLocalStorage: BetRecommenderLocalStorage,
    private val featureFlipManager: FeatureFlipManager
) : BetRecommenderRepository {

    override fun observeRecommendedCategoryId(userId: String?): Observable<Unit> =
        featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe()
            .switchMap { ffEnabled ->
                if (ffEnabled) {
                    betRecommenderLocalStorage.setLastUserId(userId.orEmpty())
                    Observable.just(Unit)
                } else {
                    betRecommenderApiClient.getUserCategory()
                        .map { it.categoryId.orEmpty().also(betRecommenderLocalStorage::setLastUserId) }
                        .toObservable()
                        .map { }
                }
            }

    override fun observeLastUserIds(): Observable<String> = betRecommenderLocalStorage.distinctLastUserIds
}
