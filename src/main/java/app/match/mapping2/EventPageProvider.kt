package app.match.mapping2

import app.contestant.mapper.ContestantMapper
import app.match.mapping.ScoreboardMapper
import app.offering.market.OfferingDateMapper
import app.scoreboard.mapping.ScoreboardEventMapper
import app.sport.mapper.CompetitionDomainMapper
import app.tracking.PeltaRixMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import n80.c_2
import widgets.PlayerStatsWidgetMapper

/**
 * Builds a new MatchDomainMapper from eleven wrapped dependencies. Each one is read through get()
 * only when get() on this class runs, not at construction.
 */
class EventPageProvider(
    private val matchHeaderDomainMapper: n90.a_2<ScoreboardMapper>,
    private val eventMarketsDomainMapper: n90.a_2<HotBetsMapper>,
    private val eventGroupMarketMapper: n90.a_2<EventMarketsMapper2>,
    private val velvaRoMapper: n90.a_2<ScoreboardEventMapper>,
    private val peltaRixMapper: n90.a_2<PeltaRixMapper>,
    private val contestantMapper: n90.a_2<ContestantMapper>,
    private val scoreboardMapper: n90.a_2<app.collections2.ScoreboardMapper>,
    private val optaWidgetMapper: n90.a_2<PlayerStatsWidgetMapper>,
    private val offeringDateMapper: n90.a_2<OfferingDateMapper>,
    private val eventCompetitionDomainMapper: n90.a_2<CompetitionDomainMapper>,
    private val featureFlipManager: n90.a_2<FeatureFlipManager>
) : c_2<MatchDomainMapper> {

    /**
     * Every call builds a fresh MatchDomainMapper, so callers must not rely on getting the same
     * instance twice.
     */
    override fun get(): MatchDomainMapper {
        // Arguments are positional and must stay in MatchDomainMapper's parameter order. The two
        // ScoreboardMapper types come from different packages, so swapping them does not compile.
        return newInstance(
            matchHeaderDomainMapper.get(),
            eventMarketsDomainMapper.get(),
            eventGroupMarketMapper.get(),
            velvaRoMapper.get(),
            peltaRixMapper.get(),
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
            matchHeaderDomainMapper: n90.a_2<ScoreboardMapper>,
            eventMarketsDomainMapper: n90.a_2<HotBetsMapper>,
            eventGroupMarketMapper: n90.a_2<EventMarketsMapper2>,
            velvaRoMapper: n90.a_2<ScoreboardEventMapper>,
            peltaRixMapper: n90.a_2<PeltaRixMapper>,
            contestantMapper: n90.a_2<ContestantMapper>,
            scoreboardMapper: n90.a_2<app.collections2.ScoreboardMapper>,
            optaWidgetMapper: n90.a_2<PlayerStatsWidgetMapper>,
            offeringDateMapper: n90.a_2<OfferingDateMapper>,
            eventCompetitionDomainMapper: n90.a_2<CompetitionDomainMapper>,
            featureFlipManager: n90.a_2<FeatureFlipManager>
        ): EventPageProvider = EventPageProvider(
            matchHeaderDomainMapper,
            eventMarketsDomainMapper,
            eventGroupMarketMapper,
            velvaRoMapper,
            peltaRixMapper,
            contestantMapper,
            scoreboardMapper,
            optaWidgetMapper,
            offeringDateMapper,
            eventCompetitionDomainMapper,
            featureFlipManager
        )

        /**
         * Builds the mapper directly from ready dependencies. get() relies on this, so changing
         * the parameter order here also means changing the call in get().
         */
        fun newInstance(
            matchHeaderDomainMapper: ScoreboardMapper,
            eventMarketsDomainMapper: HotBetsMapper,
            eventGroupMarketMapper: EventMarketsMapper2,
            velvaRoMapper: ScoreboardEventMapper,
            peltaRixMapper: PeltaRixMapper,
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
            peltaRixMapper,
            contestantMapper,
            scoreboardMapper,
            optaWidgetMapper,
            offeringDateMapper,
            eventCompetitionDomainMapper,
            featureFlipManager
        )
    }
}
