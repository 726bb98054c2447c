/*
 * Supplies CompetitionPager instances to the injection framework from five dependency providers.
 * The static create wraps the providers in a factory, and get resolves each provider at call time
 * and hands the results to createPager. createPager is also usable directly with already-resolved
 * dependencies.
 */
package com.jaldavex.offer.competition.ui.base

import app.cardevent.CardEventDomainMapper
import com.jaldavex.core.paging.PagingController
import com.jaldavex.offer.competition.data.api.CompetitionPageRepository
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.paging.CombinedPagingSource
import inject.InstanceFactory
import provider.Provider

/**
 * Stores providers instead of instances, so no dependency is resolved until get is called.
 */
class CompetitionPagerFactory(
    private val legacyPagingDataSource: Provider<CombinedPagingSource.CombinedPagingSourceFactory>,
    private val pagingDataSource: Provider<PagingController.Factory>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val competitionManager: Provider<CompetitionPageRepository>,
    private val competitionCardDomainConverter: Provider<CardEventDomainMapper>,
) : InstanceFactory<CompetitionPager> {

    companion object {
        /**
         * JvmStatic lets Java code call create on the class itself without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            legacyPagingDataSource: Provider<CombinedPagingSource.CombinedPagingSourceFactory>,
            pagingDataSource: Provider<PagingController.Factory>,
            featureFlipManager: Provider<FeatureFlipManager>,
            competitionManager: Provider<CompetitionPageRepository>,
            competitionCardDomainConverter: Provider<CardEventDomainMapper>,
        ): CompetitionPagerFactory {
            return CompetitionPagerFactory(
                legacyPagingDataSource,
                pagingDataSource,
                featureFlipManager,
                competitionManager,
                competitionCardDomainConverter,
            )
        }

        /**
         * Not JvmStatic, so Java reaches it only through Companion; the arguments are passed in
         * the same order as the CompetitionPager constructor.
         */
        fun createPager(
            legacyPagingDataSource: CombinedPagingSource.CombinedPagingSourceFactory,
            pagingDataSource: PagingController.Factory,
            featureFlipManager: FeatureFlipManager,
            competitionManager: CompetitionPageRepository,
            competitionCardDomainConverter: CardEventDomainMapper,
        ): CompetitionPager {
            return CompetitionPager(
                legacyPagingDataSource,
                pagingDataSource,
                featureFlipManager,
                competitionManager,
                competitionCardDomainConverter,
            )
        }
    }

    /**
     * Every call resolves all five providers and returns a new pager; whether those dependencies
     * are shared across pagers depends on what the providers return.
     */
    override fun get(): CompetitionPager {
        return createPager(
            legacyPagingDataSource.get(),
            pagingDataSource.get(),
            featureFlipManager.get(),
            competitionManager.get(),
            competitionCardDomainConverter.get(),
        )
    }
}
