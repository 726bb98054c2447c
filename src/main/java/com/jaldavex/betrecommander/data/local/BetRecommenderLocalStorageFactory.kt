/*
 * Builds BetRecommenderLocalStorage from providers: create only wraps the two providers, and each
 * get resolves them and constructs a storage through newStorage.
 */
package com.jaldavex.betrecommander.data.local

import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import factory.Factory
import provider.Provider

internal class BetRecommenderLocalStorageFactory(
    private val localDataSource: Provider<ObjectDataStore>,
    private val featureFlipManager: Provider<FeatureFlipManager>
) : Factory<BetRecommenderLocalStorage> {

    /**
     * Each call returns a new instance, and each new instance reads the stored value again in its
     * init block.
     */
    override fun get(): BetRecommenderLocalStorage =
        newStorage(
            localDataSource.get(),
            featureFlipManager.get()
        )

    companion object {
        @JvmStatic
        fun create(
            localDataSource: Provider<ObjectDataStore>,
            featureFlipManager: Provider<FeatureFlipManager>
        ) = BetRecommenderLocalStorageFactory(localDataSource, featureFlipManager)

        // Constructs the storage directly from resolved dependencies, without going through
        // providers.
        fun newStorage(
            localDataSource: ObjectDataStore,
            featureFlipManager: FeatureFlipManager
        ) = BetRecommenderLocalStorage(localDataSource, featureFlipManager)
    }
}
