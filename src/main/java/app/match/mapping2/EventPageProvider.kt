/*
 * Dagger-style factory that, despite its class name, yields MatchDomainMapper instances, built
 * from eleven javax.inject Providers. create stores the providers, get resolves all eleven on each
 * call and forwards them to newInstance, which passes them to the MatchDomainMapper constructor in
 * the same positional order. Among its inputs are HotBetsMapper and EventMarketsMapper2, the types
 * that HotBetsMapperProvider and EventMarketsMapperProvider2 build. Keeping the parameter order
 * identical across the constructor, create, get and newInstance is the one rule this class depends
 * on.
 */
package app.match.mapping2

import app.contestant.mapper.ContestantMapper
import app.match.mapping.ScoreboardMapper
import app.offering.market.OfferingDateMapper
import app.scoreboard.mapping.ScoreboardEventMapper
import app.sport.mapper.CompetitionDomainMapper
import app.tracking.BoostedOddsMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import widgets.PlayerStatsWidgetMapper

/**
 * Two distinct ScoreboardMapper types are injected: the imported app.match.mapping one as
 * matchHeaderDomainMapper and app.collections2.ScoreboardMapper as scoreboardMapper; the second is
 * written fully qualified because both share a simple name.
 */
class EventPageProvider(
    private val matchHeaderDomainMapper: javax.inject.Provider<ScoreboardMapper>,
    private val eventMarketsDomainMapper: javax.inject.Provider<HotBetsMapper>,
    private val eventGroupMarketMapper: javax.inject.Provider<EventMarketsMapper2>,
    private val velvaRoMapper: javax.inject.Provider<ScoreboardEventMapper>,
    private val boostedOddsMapper: javax.inject.Provider<BoostedOddsMapper>,
    private val contestantMapper: javax.inject.Provider<ContestantMapper>,
    private val scoreboardMapper: javax.inject.Provider<app.collections2.ScoreboardMapper>,
    private val optaWidgetMapper: javax.inject.Provider<PlayerStatsWidgetMapper>,
    private val offeringDateMapper: javax.inject.Provider<OfferingDateMapper>,
    private val eventCompetitionDomainMapper: javax.inject.Provider<CompetitionDomainMapper>,
    private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>
) : Factory<MatchDomainMapper> {

    /**
     * Every call invokes all eleven providers, so a new MatchDomainMapper is produced each time,
     * and the providers' scoping alone decides which dependencies are shared between those
     * objects.
     */
    override fun get(): MatchDomainMapper {
        return newInstance(
            matchHeaderDomainMapper.get(),
            eventMarketsDomainMapper.get(),
            eventGroupMarketMapper.get(),
            velvaRoMapper.get(),
            boostedOddsMapper.get(),
            contestantMapper.get(),
            scoreboardMapper.get(),
            optaWidgetMapper.get(),
            offeringDateMapper.get(),
            eventCompetitionDomainMapper.get(),
            featureFlipManager.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            matchHeaderDomainMapper: javax.inject.Provider<ScoreboardMapper>,
            eventMarketsDomainMapper: javax.inject.Provider<HotBetsMapper>,
            eventGroupMarketMapper: javax.inject.Provider<EventMarketsMapper2>,
            velvaRoMapper: javax.inject.Provider<ScoreboardEventMapper>,
            boostedOddsMapper: javax.inject.Provider<BoostedOddsMapper>,
            contestantMapper: javax.inject.Provider<ContestantMapper>,
            scoreboardMapper: javax.inject.Provider<app.collections2.ScoreboardMapper>,
            optaWidgetMapper: javax.inject.Provider<PlayerStatsWidgetMapper>,
            offeringDateMapper: javax.inject.Provider<OfferingDateMapper>,
            eventCompetitionDomainMapper: javax.inject.Provider<CompetitionDomainMapper>,
            featureFlipManager: javax.inject.Provider<FeatureFlipManager>
        ): EventPageProvider = EventPageProvider(
            matchHeaderDomainMapper,
            eventMarketsDomainMapper,
            eventGroupMarketMapper,
            velvaRoMapper,
            boostedOddsMapper,
            contestantMapper,
            scoreboardMapper,
            optaWidgetMapper,
            offeringDateMapper,
            eventCompetitionDomainMapper,
            featureFlipManager
        )

        fun newInstance(
            matchHeaderDomainMapper: ScoreboardMapper,
            eventMarketsDomainMapper: HotBetsMapper,
            eventGroupMarketMapper: EventMarketsMapper2,
            velvaRoMapper: ScoreboardEventMapper,
            boostedOddsMapper: BoostedOddsMapper,
            contestantMapper: ContestantMapper,
            scoreboardMapper: app.collections2.ScoreboardMapper,
            optaWidgetMapper: PlayerStatsWidgetMapper,
            offeringDateMapper: OfferingDateMapper,
            eventCompetitionDomainMapper: CompetitionDomainMapper,
            featureFlipManager: FeatureFlipManager
        ): MatchDomainMapper = MatchDomainMapper(
            matchHeaderDomainMapper,
            eventMarketsDomainMapper,
            eventGroupMarketMapper,
            velvaRoMapper,
            boostedOddsMapper,
            contestantMapper,
            scoreboardMapper,
            optaWidgetMapper,
            offeringDateMapper,
            eventCompetitionDomainMapper,
            featureFlipManager
        )
    }
}
