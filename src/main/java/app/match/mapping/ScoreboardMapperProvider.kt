/*
 * Supplies ScoreboardMapper instances to dependency injection. The class wraps one provider per
 * collaborator and, on each get, asks every provider for its current instance and builds a new
 * mapper through createMapper. create is the static factory that builds the provider itself from
 * the same seven providers. createMapper is the single place where a mapper is constructed from
 * already resolved dependencies.
 */
package app.match.mapping

import app.collections2.ScoreboardMapper as GrpcScoreboardMapper
import app.contestant.mapper.ContestantMapper
import app.offering.market.OfferingDateMapper
import inject.Provider as InjectProvider
import provider.Provider
import widgets.FightCardWidgetMapper
import widgets.PlayerStatsWidgetMapper
import widgets.SportradarMatchMapper
import widgets.WidgetModelMapper

/**
 * Holds providers rather than instances, so collaborators are looked up only when a mapper is
 * requested, not when this provider is created.
 */
class ScoreboardMapperProvider(
    private val grpcScoreboardMapper: InjectProvider<GrpcScoreboardMapper>,
    private val grpcContestantMapper: InjectProvider<ContestantMapper>,
    private val sportradarWidgetMapper: InjectProvider<SportradarMatchMapper>,
    private val optaWidgetMapper: InjectProvider<PlayerStatsWidgetMapper>,
    private val imgWidgetMapper: InjectProvider<FightCardWidgetMapper>,
    private val inHouseWidgetMapper: InjectProvider<WidgetModelMapper>,
    private val offeringDateMapper: InjectProvider<OfferingDateMapper>
) : Provider<ScoreboardMapper> {

    /**
     * Returns a fresh ScoreboardMapper on every call; whether its collaborators are shared between
     * calls depends on what the injected providers return.
     */
    override fun get(): ScoreboardMapper = createMapper(
        grpcScoreboardMapper = grpcScoreboardMapper.get(),
        grpcContestantMapper = grpcContestantMapper.get(),
        sportradarWidgetMapper = sportradarWidgetMapper.get(),
        optaWidgetMapper = optaWidgetMapper.get(),
        imgWidgetMapper = imgWidgetMapper.get(),
        inHouseWidgetMapper = inHouseWidgetMapper.get(),
        offeringDateMapper = offeringDateMapper.get()
    )

    companion object {

        // JvmStatic exposes this factory as a static method on the class for Java callers.
        @JvmStatic
        fun create(
            grpcScoreboardMapper: InjectProvider<GrpcScoreboardMapper>,
            grpcContestantMapper: InjectProvider<ContestantMapper>,
            sportradarWidgetMapper: InjectProvider<SportradarMatchMapper>,
            optaWidgetMapper: InjectProvider<PlayerStatsWidgetMapper>,
            imgWidgetMapper: InjectProvider<FightCardWidgetMapper>,
            inHouseWidgetMapper: InjectProvider<WidgetModelMapper>,
            offeringDateMapper: InjectProvider<OfferingDateMapper>
        ): ScoreboardMapperProvider = ScoreboardMapperProvider(
            grpcScoreboardMapper = grpcScoreboardMapper,
            grpcContestantMapper = grpcContestantMapper,
            sportradarWidgetMapper = sportradarWidgetMapper,
            optaWidgetMapper = optaWidgetMapper,
            imgWidgetMapper = imgWidgetMapper,
            inHouseWidgetMapper = inHouseWidgetMapper,
            offeringDateMapper = offeringDateMapper
        )

        // Named arguments keep the seven parameters from being passed in the wrong order; both get
        // and outside callers construct mappers here.
        fun createMapper(
            grpcScoreboardMapper: GrpcScoreboardMapper,
            grpcContestantMapper: ContestantMapper,
            sportradarWidgetMapper: SportradarMatchMapper,
            optaWidgetMapper: PlayerStatsWidgetMapper,
            imgWidgetMapper: FightCardWidgetMapper,
            inHouseWidgetMapper: WidgetModelMapper,
            offeringDateMapper: OfferingDateMapper
        ): ScoreboardMapper = ScoreboardMapper(
            grpcScoreboardMapper = grpcScoreboardMapper,
            grpcContestantMapper = grpcContestantMapper,
            sportradarWidgetMapper = sportradarWidgetMapper,
            optaWidgetMapper = optaWidgetMapper,
            imgWidgetMapper = imgWidgetMapper,
            inHouseWidgetMapper = inHouseWidgetMapper,
            offeringDateMapper = offeringDateMapper
        )
    }
}
