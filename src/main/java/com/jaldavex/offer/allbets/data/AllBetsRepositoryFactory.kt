/*
 * Builds AllBetsPagingRepository instances in the Dagger Factory style. The class holds a Provider
 * for each dependency, and get() resolves them all and hands them to createRepository, which calls
 * the constructor. The companion's create wraps the Providers in a new factory, so callers call
 * create and then get. Arguments pass by position, so their order must match the
 * AllBetsPagingRepository constructor.
 */
package com.jaldavex.offer.allbets.data

import com.jaldavex.core.paging.PagingController
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.paging.CombinedPagingSource
import dagger.internal.Factory
import javax.inject.Provider
import sport.filter.SportFilterSource

class AllBetsRepositoryFactory(
    private val legacyPagingDataSource: Provider<CombinedPagingSource.CombinedPagingSourceFactory>,
    private val pagingDataSource: Provider<PagingController.Factory>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val allBetsFiltersManager: Provider<SportFilterSource>,
    private val allBetsApiClient: Provider<AllBetsRepository>
) : Factory<AllBetsPagingRepository> {
    /**
     * Calls every Provider on each call, so each get() returns a new repository; any sharing of
     * the dependencies is up to the Providers.
     */
    override fun get(): AllBetsPagingRepository = createRepository(
        legacyPagingDataSource.get(),
        pagingDataSource.get(),
        featureFlipManager.get(),
        allBetsFiltersManager.get(),
        allBetsApiClient.get()
    )
    companion object {
        @JvmStatic
        fun create(
            legacyPagingDataSource: Provider<CombinedPagingSource.CombinedPagingSourceFactory>,
            pagingDataSource: Provider<PagingController.Factory>,
            featureFlipManager: Provider<FeatureFlipManager>,
            allBetsFiltersManager: Provider<SportFilterSource>,
            allBetsApiClient: Provider<AllBetsRepository>
        ): AllBetsRepositoryFactory = AllBetsRepositoryFactory(
            legacyPagingDataSource,
            pagingDataSource,
            featureFlipManager,
            allBetsFiltersManager,
            allBetsApiClient
        )
        // Lacks @JvmStatic, so Java code reaches it through Companion; it also builds a repository
        // directly from resolved dependencies, without Providers.
        fun createRepository(
            legacyPagingDataSource: CombinedPagingSource.CombinedPagingSourceFactory,
            pagingDataSource: PagingController.Factory,
            featureFlipManager: FeatureFlipManager,
            allBetsFiltersManager: SportFilterSource,
            allBetsApiClient: AllBetsRepository
        ): AllBetsPagingRepository = AllBetsPagingRepository(
            legacyPagingDataSource,
            pagingDataSource,
            featureFlipManager,
            allBetsFiltersManager,
            allBetsApiClient
        )
    }
}
