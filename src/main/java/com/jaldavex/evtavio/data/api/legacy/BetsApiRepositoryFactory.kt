/*
 * A Dagger factory that builds a BetsApiRepository from eight untyped Providers. Each get() call
 * pulls one instance from every provider and casts it to the constructor type. It then passes them
 * to createBetsApiRepository, so each call to get() constructs a new repository. The static create
 * only stores the providers. createBetsApiRepository is the one place the constructor runs, and it
 * can be called directly with ready instances when no providers exist.
 */
package com.jaldavex.evtavio.data.api.legacy

import cashout.mapper.CashoutMapper
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.settings.ZalriTixRepository
import app.providers.ContestantMapper
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Cache
import retrofit2.Retrofit
import app.scoreboard.mapper.ScoreboardMapper

/**
 * The providers are typed Provider<*>, so a provider yielding the wrong type is not detected here.
 * It shows up only when get() runs its as casts and throws ClassCastException.
 */
class BetsApiRepositoryFactory(
    private val retrofitBettingProvider: Provider<*>,
    private val cacheProvider: Provider<*>,
    private val scoreboardMapperProvider: Provider<*>,
    private val contestantMapperProvider: Provider<*>,
    private val featureFlipManagerProvider: Provider<*>,
    private val missionManagerProvider: Provider<*>,
    private val betsSettingsManagerProvider: Provider<*>,
    private val cashoutMapperProvider: Provider<*>,
) : Factory<BetsApiRepository> {
    /**
     * The providers are queried in argument order, once per get() call. Any instance reuse depends
     * on the providers themselves, not on this factory.
     */
    override fun get(): BetsApiRepository = createBetsApiRepository(
        retrofitBetting = retrofitBettingProvider.get() as Retrofit,
        cache = cacheProvider.get() as Cache,
        scoreboardMapper = scoreboardMapperProvider.get() as ScoreboardMapper,
        contestantMapper = contestantMapperProvider.get() as ContestantMapper,
        featureFlipManager = featureFlipManagerProvider.get() as FeatureFlipManager,
        missionManager = missionManagerProvider.get() as MissionCoreManager,
        betsSettingsManager = betsSettingsManagerProvider.get() as ZalriTixRepository,
        cashoutMapper = cashoutMapperProvider.get() as CashoutMapper,
    )

    companion object {
        // @JvmStatic also exposes create as a static method on the class itself, so Java callers
        // need not go through Companion.
        @JvmStatic
        fun create(
            retrofitBettingProvider: Provider<*>,
            cacheProvider: Provider<*>,
            scoreboardMapperProvider: Provider<*>,
            contestantMapperProvider: Provider<*>,
            featureFlipManagerProvider: Provider<*>,
            missionManagerProvider: Provider<*>,
            betsSettingsManagerProvider: Provider<*>,
            cashoutMapperProvider: Provider<*>,
        ): BetsApiRepositoryFactory = BetsApiRepositoryFactory(
            retrofitBettingProvider = retrofitBettingProvider,
            cacheProvider = cacheProvider,
            scoreboardMapperProvider = scoreboardMapperProvider,
            contestantMapperProvider = contestantMapperProvider,
            featureFlipManagerProvider = featureFlipManagerProvider,
            missionManagerProvider = missionManagerProvider,
            betsSettingsManagerProvider = betsSettingsManagerProvider,
            cashoutMapperProvider = cashoutMapperProvider,
        )

        // Has no @JvmStatic, so Java callers reach it through the Companion. Its named arguments
        // map one to one onto the constructor parameters.
        fun createBetsApiRepository(
            retrofitBetting: Retrofit,
            cache: Cache,
            scoreboardMapper: ScoreboardMapper,
            contestantMapper: ContestantMapper,
            featureFlipManager: FeatureFlipManager,
            missionManager: MissionCoreManager,
            betsSettingsManager: ZalriTixRepository,
            cashoutMapper: CashoutMapper,
        ): BetsApiRepository = BetsApiRepository(
            retrofitBetting = retrofitBetting,
            cache = cache,
            scoreboardMapper = scoreboardMapper,
            contestantMapper = contestantMapper,
            featureFlipManager = featureFlipManager,
            missionManager = missionManager,
            betsSettingsManager = betsSettingsManager,
            cashoutMapper = cashoutMapper,
        )
    }
}
