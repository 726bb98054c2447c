/*
 * Supplies SportsRepository instances through a Dagger Factory. The factory holds ten Providers,
 * and each get() resolves every provider and hands the resulting objects to
 * createSportsRepository, which passes them straight to the SportsRepository constructor. The
 * static create only wraps the providers, so nothing is resolved until get() runs. All arguments
 * are passed by position, so the parameter order in create, the constructor,
 * createSportsRepository and get must stay aligned with the SportsRepository constructor.
 */
package com.jaldavex.sport.domain

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sport.data.api.SportsRepository as ScoopSportsRepository
import com.jaldavex.sport.data.api.SportApi
import com.jaldavex.sport.data.api.SportsCatalog
import kotlin.coroutines.CoroutineContext
import app.sport.mapper.CompetitionMapper
import app.sport.mapper.CountryMapper
import app.sport.mapper.OfferingSportMapper
import mapper.PinnedCompetitionDomainMapper
import app.sport.mapper.SportDomainMapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each field is a Provider rather than the dependency itself, so no dependency is looked up until
 * get() is called.
 */
class SportsRepositoryFactory(
    private val sportsApiClient: Provider<SportApi>,
    private val sportsDao: Provider<SportsCatalog>,
    private val sportDomainMapper: Provider<SportDomainMapper>,
    private val pinnedCompetitionDomainMapper: Provider<PinnedCompetitionDomainMapper>,
    private val competitionDomainMapper: Provider<CompetitionMapper>,
    private val countryDomainMapper: Provider<CountryMapper>,
    private val sportsMenuGrpcClient: Provider<ScoopSportsRepository>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val sportMenuMapper: Provider<OfferingSportMapper>,
    private val ioDispatcherRx: Provider<CoroutineContext>,
) : Factory<SportsRepository> {

    companion object {

        /**
         * JvmStatic exposes create as a static method for Java callers; it stores the providers
         * without calling get() on any of them.
         */
        @JvmStatic
        fun create(
            sportsApiClient: Provider<SportApi>,
            sportsDao: Provider<SportsCatalog>,
            sportDomainMapper: Provider<SportDomainMapper>,
            pinnedCompetitionDomainMapper: Provider<PinnedCompetitionDomainMapper>,
            competitionDomainMapper: Provider<CompetitionMapper>,
            countryDomainMapper: Provider<CountryMapper>,
            sportsMenuGrpcClient: Provider<ScoopSportsRepository>,
            featureFlipManager: Provider<FeatureFlipManager>,
            sportMenuMapper: Provider<OfferingSportMapper>,
            ioDispatcherRx: Provider<CoroutineContext>,
        ): SportsRepositoryFactory {
            return SportsRepositoryFactory(
                sportsApiClient,
                sportsDao,
                sportDomainMapper,
                pinnedCompetitionDomainMapper,
                competitionDomainMapper,
                countryDomainMapper,
                sportsMenuGrpcClient,
                featureFlipManager,
                sportMenuMapper,
                ioDispatcherRx,
            )
        }

        /**
         * Builds a repository from already-resolved dependencies, so it can be called directly
         * without any providers.
         */
        fun createSportsRepository(
            sportsApiClient: SportApi,
            sportsDao: SportsCatalog,
            sportDomainMapper: SportDomainMapper,
            pinnedCompetitionDomainMapper: PinnedCompetitionDomainMapper,
            competitionDomainMapper: CompetitionMapper,
            countryDomainMapper: CountryMapper,
            sportsMenuGrpcClient: ScoopSportsRepository,
            featureFlipManager: FeatureFlipManager,
            sportMenuMapper: OfferingSportMapper,
            ioDispatcherRx: CoroutineContext,
        ): SportsRepository {
            return SportsRepository(
                sportsApiClient,
                sportsDao,
                sportDomainMapper,
                pinnedCompetitionDomainMapper,
                competitionDomainMapper,
                countryDomainMapper,
                sportsMenuGrpcClient,
                featureFlipManager,
                sportMenuMapper,
                ioDispatcherRx,
            )
        }
    }

    /**
     * Resolves all ten providers in argument order on every call and builds a new SportsRepository
     * each time; no instance is cached here.
     */
    override fun get(): SportsRepository {
        return createSportsRepository(
            sportsApiClient.get(),
            sportsDao.get(),
            sportDomainMapper.get(),
            pinnedCompetitionDomainMapper.get(),
            competitionDomainMapper.get(),
            countryDomainMapper.get(),
            sportsMenuGrpcClient.get(),
            featureFlipManager.get(),
            sportMenuMapper.get(),
            ioDispatcherRx.get(),
        )
    }
}
