/*
 * Builds BetRecommenderRepositoryImpl from providers of the user category client, the local
 * storage and the feature flip manager; create only wraps the providers, while get resolves all
 * three and passes them to newRepository.
 */
package com.jaldavex.betrecommander.data.repository

import com.jaldavex.betrecommander.data.local.BetRecommenderLocalStorage
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import factory.Factory
import provider.Provider
import usercategory.UserCategoryClient

internal class BetRecommenderRepositoryFactory(
    private val betRecommenderApiClient: Provider<UserCategoryClient>,
    private val betRecommenderLocalStorage: Provider<BetRecommenderLocalStorage>,
    private val featureFlipManager: Provider<FeatureFlipManager>
) : Factory<BetRecommenderRepositoryImpl> {

    /**
     * Resolves the providers on every call, so each call yields a new repository; the storage it
     * receives is whatever the storage provider returns.
     */
    override fun get(): BetRecommenderRepositoryImpl =
        newRepository(betRecommenderApiClient.get(), betRecommenderLocalStorage.get(), featureFlipManager.get())

    companion object {
        @JvmStatic
        fun create(
            betRecommenderApiClient: Provider<UserCategoryClient>,
            betRecommenderLocalStorage: Provider<BetRecommenderLocalStorage>,
            featureFlipManager: Provider<FeatureFlipManager>
        ) = BetRecommenderRepositoryFactory(betRecommenderApiClient, betRecommenderLocalStorage, featureFlipManager)

        // Used by get, and callable directly when the three dependencies are already at hand.
        fun newRepository(
            betRecommenderApiClient: UserCategoryClient,
            betRecommenderLocalStorage: BetRecommenderLocalStorage,
            featureFlipManager: FeatureFlipManager
        ) = BetRecommenderRepositoryImpl(betRecommenderApiClient, betRecommenderLocalStorage, featureFlipManager)
    }
}
