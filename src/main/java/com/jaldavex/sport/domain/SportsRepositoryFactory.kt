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
import n80.c_2
import n90.a_2

/**
 * Holds one wrapped dependency per SportsRepository constructor argument, kept in the same order
 * as that constructor's parameters because they are passed on positionally.
 */
class SportsRepositoryFactory(
    private val sportsApiClient: a_2<SportApi>,
    private val sportsDao: a_2<SportsCatalog>,
    private val sportDomainMapper: a_2<SportDomainMapper>,
    private val pinnedCompetitionDomainMapper: a_2<PinnedCompetitionDomainMapper>,
    private val competitionDomainMapper: a_2<CompetitionMapper>,
    private val countryDomainMapper: a_2<CountryMapper>,
    private val sportsMenuGrpcClient: a_2<ScoopSportsRepository>,
    private val featureFlipManager: a_2<FeatureFlipManager>,
    private val sportMenuMapper: a_2<OfferingSportMapper>,
    private val ioDispatcherRx: a_2<CoroutineContext>,
) : c_2<SportsRepository> {

    companion object {

        @JvmStatic
        fun create(
            sportsApiClient: a_2<SportApi>,
            sportsDao: a_2<SportsCatalog>,
            sportDomainMapper: a_2<SportDomainMapper>,
            pinnedCompetitionDomainMapper: a_2<PinnedCompetitionDomainMapper>,
            competitionDomainMapper: a_2<CompetitionMapper>,
            countryDomainMapper: a_2<CountryMapper>,
            sportsMenuGrpcClient: a_2<ScoopSportsRepository>,
            featureFlipManager: a_2<FeatureFlipManager>,
            sportMenuMapper: a_2<OfferingSportMapper>,
            ioDispatcherRx: a_2<CoroutineContext>,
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
         * Builds the repository from dependencies that are already resolved, so callers with plain
         * instances can use it without a factory.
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
     * Calls get() on every dependency on each invocation and constructs a new SportsRepository
     * each time; nothing is cached here.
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
