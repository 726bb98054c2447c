/*
 * Turns the legacy scoreboard DTO into domain ScoreboardData. mapScoreboard returns null for a
 * null DTO and otherwise builds a timer and a sport-specific ScoreboardType from the same DTO.
 * Both mapTimer and mapScoreboardType resolve the sport code through findSportCode. The chosen
 * type branch decides which DTO fields are read at all: goal sports read cards, scorers, penalties
 * and an action; set sports read the server and a restriction flag; American and legs layouts read
 * only the current and ended periods; the rest read no score. The class holds no state, so one
 * instance can map any number of DTOs.
 */
package app.scoreboard.mapper

import cards.CardColor
import app.match.ContestantMapper
import app.match.parseEventState
import app.match.GoalType
import app.match.parseOrDefault
import app.match.ScoreOutcome
import app.parse.findSportCode
import app.parse.SportType
import com.jaldavex.core.scoreboard.data.api.legacy.dto.CardActionDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.PenaltyKickDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.PenaltyScoreDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.PeriodScoreDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.ScoreDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.ScoreStringDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.ScoreboardDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.ScorerDto
import com.jaldavex.core.scoreboard.domain.Period
import com.jaldavex.core.scoreboard.domain.Score
import com.jaldavex.core.scoreboard.domain.ScoreboardAction
import com.jaldavex.core.scoreboard.domain.ScoreboardData
import com.jaldavex.core.scoreboard.domain.ScoreboardGoalScorer
import com.jaldavex.core.scoreboard.domain.ScoreboardScorerGoal
import com.jaldavex.core.scoreboard.domain.ScoreboardTeamCard
import com.jaldavex.core.scoreboard.domain.ScoreboardTimer
import com.jaldavex.core.scoreboard.domain.ScoreboardType

class ScoreboardMapper {

    companion object
    /**
     * Counts entries whose cardColor is CardColor.RED and skips null entries and null colours, so
     * an empty or all-null list gives 0; for example [RED, null, YELLOW, RED] gives 2.
     */
    private fun countRedCards(cards: List<CardActionDto?>) =
        cards.fold(0) { total, cardActionDto ->
            val typeId = cardActionDto?.cardColor ?: return@fold total
            if (typeId == CardColor.RED) total.inc() else total
        }

    /**
     * Uses the same fold as countRedCards but for CardColor.YELLOW, run as a separate pass over
     * the same list, so [RED, null, YELLOW, RED] gives 1 here.
     */
    private fun countYellowCards(cards: List<CardActionDto?>) =
        cards.fold(0) { total, cardActionDto ->
            val typeId = cardActionDto?.cardColor ?: return@fold total
            if (typeId == CardColor.YELLOW) total.inc() else total
        }

    /**
     * Score takes both sides as text, so each penalty total is rendered with toString; a total of
     * 4 becomes "4".
     */
    private fun mapPenaltyScore(penaltyScoreDto: PenaltyScoreDto) = Score(
        penaltyScoreDto.penaltyScoreForTeam1.toString(),
        penaltyScoreDto.penaltyScoreForTeam2.toString(),
    )

    /**
     * Matching is exact and case-sensitive: only "Missed" and "Scored" map to outcomes, and any
     * other value, including "missed", becomes NONE.
     */
    private fun mapPenaltyKick(penaltyShootoutDto: PenaltyKickDto) =
        when (penaltyShootoutDto.result) {
            "Missed" -> ScoreOutcome.MISSED
            "Scored" -> ScoreOutcome.SCORED
            else -> ScoreOutcome.NONE
        }

    /**
     * Keeps the index as given and maps the score through mapScore. periodType is parsed only when
     * it is present, so a null type stays null instead of taking parseOrDefault's fallback as
     * mapTimer does.
     */
    private fun mapPeriod(periodScore: PeriodScoreDto) =
        Period(
            periodScore.periodIndex,
            mapScore(periodScore.score),
            periodScore.periodType?.let { parseOrDefault(it) },
        )

    /**
     * Built for every sport, including the no-score ones. An elapsedTime of -1 is passed on as
     * null, while any other value, including 0, is kept.
     */
    private fun mapTimer(scoreboardDto: ScoreboardDto): ScoreboardTimer {
        val sportCode = scoreboardDto.sportId.findSportCode()

        return ScoreboardTimer(
            sportCode,
            scoreboardDto.liveDisplayStatus.parseEventState(),
            parseOrDefault(scoreboardDto.periodType),
            scoreboardDto.periodFullTime,
            scoreboardDto.elapsedTime.takeUnless { it == -1L },
        )
    }

    /**
     * Chooses the layout from the sport code. This when is an expression with no else branch, so a
     * new SportType value will not compile until it is placed in one of these groups.
     */
    private fun mapScoreboardType(scoreboardDto: ScoreboardDto): ScoreboardType {
        val sportCode = scoreboardDto.sportId.findSportCode()

        return when (sportCode) {
            // Racing, cycling and the UNKNOWN fallback get NoScore, so none of the DTO's score
            // fields are read for them.
            SportType.CYCLING,
            SportType.LEGACY_CYCLING,
            SportType.FORMULA1,
            SportType.LEGACY_FORMULA1_SPECIALS,
            SportType.LEGACY_FORMULA1,
            SportType.MOTORCYCLING,
            SportType.LEGACY_MOTORCYCLING,
            SportType.MOTORSPORT,
            SportType.LEGACY_MOTORSPORT,
            SportType.UNKNOWN,
            -> ScoreboardType.NoScore

            // Goal-based team sports get the richest layout: current score, ended periods, card
            // tallies per team, scorer lists, penalty data and the live action.
            SportType.FOOTBALL,
            SportType.LEGACY_FOOTBALLSPECIALS,
            SportType.HANDBALL,
            SportType.FIELDHOCKEY,
            SportType.WATERPOLO,
            SportType.FUTSAL,
            SportType.RINKHOCKEY,
            SportType.BANDY,
            SportType.RUGBYLEAGUE,
            SportType.RUGBYUNION,
            SportType.RUGBY_SEVENS,
            SportType.LEGACY_RUGBY_UNION_SPECIALS,
            SportType.LEGACY_FOOTBALL,
            SportType.LEGACY_HANDBALL,
            SportType.LEGACY_FIELDHOCKEY,
            SportType.LEGACY_WATERPOLO,
            SportType.LEGACY_FUTSAL,
            SportType.LEGACY_RINKHOCKEY,
            SportType.LEGACY_BANDY,
            SportType.LEGACY_RUGBYLEAGUE,
            SportType.LEGACY_RUGBYUNION,
            -> {
                // A missing card list gives a null card summary, while missing scorer and
                // penalty-kick lists become empty lists through orEmpty. Consumers therefore see
                // null only for scores, periods, cards, the penalty score and the action.
                ScoreboardType.GlobalScore(
                    currentScore = scoreboardDto.currentScore?.let {
                        mapScoreString(it)
                    },
                    endedPeriod = scoreboardDto.endedPeriodScore?.map { mapPeriod(it) },
                    opponent1Cards = scoreboardDto.cardActionsForTeam1?.let { cards ->
                        ScoreboardTeamCard(
                            yellowCount = countYellowCards(cards),
                            redCount = countRedCards(cards),
                        )
                    },
                    opponent2Cards = scoreboardDto.cardActionsForTeam2?.let { cards ->
                        ScoreboardTeamCard(
                            yellowCount = countYellowCards(cards),
                            redCount = countRedCards(cards),
                        )
                    },
                    opponent1GoalScorer = scoreboardDto.scorersForTeam1?.map { mapScorer(it) }.orEmpty(),
                    opponent2GoalScorer = scoreboardDto.scorersForTeam2?.map { mapScorer(it) }.orEmpty(),
                    penaltyScore = scoreboardDto.penaltyScore?.let { mapPenaltyScore(it) },
                    opponent1PenaltyKicks = scoreboardDto
                        .penaltyShootout?.penaltyKicksForTeam1?.map(
                            this::mapPenaltyKick,
                        ).orEmpty(),
                    opponent2PenaltyKicks = scoreboardDto
                        .penaltyShootout?.penaltyKicksForTeam2?.map(
                            this::mapPenaltyKick,
                        ).orEmpty(),
                    action = mapAction(scoreboardDto),
                )
            }

            // These sports get AmericanScore, which carries the current period alongside the ended
            // ones but no cards, scorers or penalties.
            SportType.BASEBALL,
            SportType.BEACHSOCCER,
            SportType.AUSTRALIANRULES,
            SportType.NETBALL,
            SportType.FLOORBALL,
            SportType.LEGACY_BASEBALL,
            SportType.LEGACY_BEACHSOCCER,
            SportType.LEGACY_AUSTRALIANRULES,
            SportType.LEGACY_NETBALL,
            SportType.LEGACY_FLOORBALL,
            -> {
                ScoreboardType.AmericanScore(
                    currentScore = scoreboardDto.currentScore?.let { mapScoreString(it) },
                    currentPeriod = scoreboardDto.currentPeriodScore?.let {
                        mapPeriod(
                            it,
                        )
                    },
                    endedPeriod = scoreboardDto.endedPeriodScore?.map { mapPeriod(it) },
                )
            }

            // Set-based sports also record who serves, converted by ContestantMapper.fromOrdinal
            // from the DTO's server value, together with the restriction flag.
            SportType.TENNIS,
            SportType.LEGACY_TENNIS_SPECIALS,
            SportType.VOLLEYBALL,
            SportType.BADMINTON,
            SportType.TABLETENNIS,
            SportType.BEACHVOLLEY,
            SportType.SQUASH,
            SportType.LEGACY_TENNIS,
            SportType.LEGACY_VOLLEYBALL,
            SportType.LEGACY_BADMINTON,
            SportType.LEGACY_TABLETENNIS,
            SportType.LEGACY_BEACHVOLLEY,
            SportType.LEGACY_SQUASH,
            -> {
                ScoreboardType.SetsScore(
                    currentScore = scoreboardDto.currentScore?.let { mapScoreString(it) },
                    currentPeriod = scoreboardDto.currentPeriodScore?.let {
                        mapPeriod(
                            it,
                        )
                    },
                    endedPeriod = scoreboardDto.endedPeriodScore?.map { mapPeriod(it) },
                    server = ContestantMapper.fromOrdinal(scoreboardDto.server),
                    isRestricted = scoreboardDto.isRestricted,
                )
            }

            // LegsScore receives the same three fields as AmericanScore, so the two differ only in
            // the type chosen.
            SportType.ICEHOCKEY,
            SportType.LEGACY_ICE_HOCKEY_SPECIALS,
            SportType.BASKETBALL,
            SportType.BASKETBALL_3X3,
            SportType.LEGACY_BASKETBALL_SPECIALS,
            SportType.AMERICANFOOTBALL,
            SportType.LEGACY_AMERICAN_FOOTBALL_SPECIALS,
            SportType.CRICKET,
            SportType.DARTS,
            SportType.SNOOKER,
            SportType.CURLING,
            SportType.BOWLS,
            SportType.LEGACY_ESPORTS,
            SportType.LEGACY_ESPORTS_FIFA,
            SportType.CALL_OF_DUTY,
            SportType.CS2,
            SportType.DOTA_2,
            SportType.EA_SPORTS_FC,
            SportType.EICEHOCKEY,
            SportType.ETENNIS,
            SportType.FORTNITE,
            SportType.HEARTHSTONE,
            SportType.KOG,
            SportType.LOL,
            SportType.NBA2K,
            SportType.OVERWATCH,
            SportType.QUAKE,
            SportType.RAINBOW_SIX,
            SportType.ROCKET_LEAGUE,
            SportType.SC2,
            SportType.SF5,
            SportType.VALORANT,
            SportType.WILD_RIFT,
            SportType.POOL,
            SportType.SOFTBALL,
            SportType.LEGACY_ICEHOCKEY,
            SportType.LEGACY_BASKETBALL,
            SportType.LEGACY_AMERICANFOOTBALL,
            SportType.LEGACY_CRICKET,
            SportType.LEGACY_DARTS,
            SportType.LEGACY_SNOOKER,
            SportType.LEGACY_CURLING,
            SportType.LEGACY_BOWLS,
            SportType.LEGACY_POOL,
            SportType.LEGACY_SOFTBALL,
            -> {
                ScoreboardType.LegsScore(
                    currentScore = scoreboardDto.currentScore?.let { mapScoreString(it) },
                    currentPeriod = scoreboardDto.currentPeriodScore?.let {
                        mapPeriod(it)
                    },
                    endedPeriod = scoreboardDto.endedPeriodScore?.map { mapPeriod(it) },
                )
            }

            // This group and the next both return a new ScoreboardType.Other and read no score
            // fields from the DTO.
            SportType.GOLF,
            SportType.HORSERACING,
            SportType.LEGACY_WINTERSPORTS,
            SportType.LEGACY_SPECIALSOLD,
            SportType.ALPINESKIING,
            SportType.RALLY,
            SportType.SAILING,
            SportType.SKIJUMPING,
            SportType.NASCAR,
            SportType.ATHLETICS,
            SportType.ROWING,
            SportType.SWIMMING,
            SportType.DIVING,
            SportType.SYNCHRONISEDSWIMMING,
            SportType.ARCHERY,
            SportType.CANOEKAYAKFLATWATER,
            SportType.CANOEKAYAKSLALOM,
            SportType.EQUESTRIAN,
            SportType.ARTISTICGYMNASTICS,
            SportType.RHYTHMICGYMNASTICS,
            SportType.TRAMPOLINING,
            SportType.MODERNPENTATHLON,
            SportType.SHOOTING,
            SportType.TRIATHLON,
            SportType.WEIGHTLIFTING,
            SportType.WRESTLING,
            SportType.SPEEDWAY,
            SportType.INDYCAR,
            SportType.ENDURANCERACING,
            SportType.LEGACY_SUPERLEAGUEFORMULA,
            SportType.CROSSCOUNTRYSKIING,
            SportType.BIATHLON,
            SportType.NORDICCOMBINED,
            SportType.SPEEDSKATING,
            SportType.SNOWBOARD,
            SportType.LEGACY_HORSERACINGINT,
            SportType.FREESTYLESKIING,
            SportType.FIGURESKATING,
            SportType.BOBSLEIGH,
            SportType.LUGE,
            SportType.SKELETON,
            SportType.SPECIALS,
            SportType.LEGACY_OLYMPICATHLETICS,
            SportType.OLYMPICSPECIALS,
            SportType.LEGACY_OLYMPICSPORTS,
            SportType.LEGACY_OLYMPICSWIMMING,
            SportType.LEGACY_CINEMATOGRAFIA,
            SportType.LEGACY_MANIFESTAZIONEMUSICALE,
            SportType.PESAPALLO,
            SportType.TROTTING,
            SportType.POKERWSOP,
            SportType.LEGACY_GREYHOUNDS,
            SportType.LEGACY_DONAZIONEATELETHON,
            SportType.LEGACY_CRONACAECOSTUME,
            SportType.LEGACY_HORSERACINGIT,
            SportType.FOOTBALLSPECIALIST,
            SportType.LEGACY_EVENTOTELEVISIVO,
            SportType.SHORTTRACK,
            SportType.LEGACY_CYCLINGSPECIALS,
            SportType.SURFING,
            SportType.KUNG_VOLLEYBALL,
            SportType.CLIMBING,
            SportType.SKATEBOARDING,
            SportType.BOXING,
            -> ScoreboardType.Other()

            // Like the group above, these map to Other with no score data.
            SportType.MARTIALARTS,
            SportType.PETANQUE,
            SportType.FENCING,
            SportType.JUDO,
            SportType.TAEKWONDO,
            SportType.CHESS,
            SportType.LEGACY_GOLF,
            SportType.LEGACY_HORSERACING,
            SportType.LEGACY_ALPINESKIING,
            SportType.LEGACY_RALLY,
            SportType.LEGACY_SAILING,
            SportType.LEGACY_SKIJUMPING,
            SportType.LEGACY_NASCAR,
            SportType.LEGACY_ATHLETICS,
            SportType.LEGACY_ROWING,
            SportType.LEGACY_SWIMMING,
            SportType.LEGACY_DIVING,
            SportType.LEGACY_SYNCHRONISEDSWIMMING,
            SportType.LEGACY_ARCHERY,
            SportType.LEGACY_CANOEKAYAKFLATWATER,
            SportType.LEGACY_CANOEKAYAKSLALOM,
            SportType.LEGACY_EQUESTRIAN,
            SportType.LEGACY_ARTISTICGYMNASTICS,
            SportType.LEGACY_RHYTHMICGYMNASTICS,
            SportType.LEGACY_TRAMPOLINING,
            SportType.LEGACY_MODERNPENTATHLON,
            SportType.LEGACY_SHOOTING,
            SportType.LEGACY_TRIATHLON,
            SportType.LEGACY_WEIGHTLIFTING,
            SportType.LEGACY_WRESTLING,
            SportType.LEGACY_SPEEDWAY,
            SportType.LEGACY_INDYCAR,
            SportType.LEGACY_ENDURANCERACING,
            SportType.LEGACY_CROSSCOUNTRYSKIING,
            SportType.LEGACY_BIATHLON,
            SportType.LEGACY_NORDICCOMBINED,
            SportType.LEGACY_SPEEDSKATING,
            SportType.LEGACY_SNOWBOARD,
            SportType.LEGACY_FREESTYLESKIING,
            SportType.LEGACY_FIGURESKATING,
            SportType.LEGACY_BOBSLEIGH,
            SportType.LEGACY_LUGE,
            SportType.LEGACY_SKELETON,
            SportType.LEGACY_SPECIALS,
            SportType.LEGACY_OLYMPICSPECIALS,
            SportType.LEGACY_PESAPALLO,
            SportType.LEGACY_TROTTING,
            SportType.LEGACY_POKERWSOP,
            SportType.LEGACY_FOOTBALLSPECIALIST,
            SportType.LEGACY_SHORTTRACK,
            SportType.LEGACY_SURFING,
            SportType.LEGACY_KUNG_VOLLEYBALL,
            SportType.LEGACY_CLIMBING,
            SportType.LEGACY_SKATEBOARDING,
            SportType.LEGACY_BOXING,
            SportType.LEGACY_MARTIALARTS,
            SportType.LEGACY_PETANQUE,
            SportType.LEGACY_FENCING,
            SportType.LEGACY_JUDO,
            SportType.LEGACY_TAEKWONDO,
            SportType.LEGACY_CHESS,
            -> ScoreboardType.Other()
        }
    }

    /**
     * Both contestant values are converted with toString, so Score holds text, as it does in
     * mapScoreString, which passes its strings through unchanged.
     */
    private fun mapScore(scoreDto: ScoreDto) = Score(
        scoreDto.contestant1.toString(),
        scoreDto.contestant2.toString(),
    )

    /**
     * VAR information wins: dangerState is consulted only when varInformation is null, and the
     * result is null when both are null.
     */
    private fun mapAction(scoreboardDto: ScoreboardDto) =
        scoreboardDto.varInformation?.let { ScoreboardAction.Var(it) }
            ?: scoreboardDto.dangerState?.let { ScoreboardAction.Occasion(it) }

    /**
     * Each scorer detail becomes one goal. A missing elapsedSeconds or periodFullTimeInMinute
     * defaults to 0, so a detail with null seconds and a value of 45 gives a goal at 0 seconds
     * with 45 full-time minutes.
     */
    private fun mapScorer(scorerDto: ScorerDto): ScoreboardGoalScorer {
        return ScoreboardGoalScorer(
            name = scorerDto.name,
            goals = scorerDto.scorerDetails.map {
                ScoreboardScorerGoal(
                    scoreTrait = GoalType.fromJsonValue(it.scoreTrait),
                    elapsedSeconds = it.elapsedSeconds ?: 0,
                    periodType = parseOrDefault(it.periodType),
                    periodFullTimeInMinute = it.periodFullTimeInMinute ?: 0,
                )
            },
        )
    }

    /**
     * Entry point. A null DTO gives null; otherwise mapScoreboardType and mapTimer each read the
     * DTO and resolve the sport code on their own.
     */
    fun mapScoreboard(source: ScoreboardDto?): ScoreboardData? {
        source ?: return null

        // liveDisplayStatus is parsed here and again inside mapTimer, both times from the same DTO
        // field, so the two values agree.
        return ScoreboardData(
            liveId = source.liveId,
            type = mapScoreboardType(source),
            timer = mapTimer(source),
            liveDisplayStatus = source.liveDisplayStatus.parseEventState(),
        )
    }

    /**
     * Also public. Unlike mapScore, it passes both contestant values through without conversion.
     */
    fun mapScoreString(scoreStringDto: ScoreStringDto) =
        Score(scoreStringDto.contestant1, scoreStringDto.contestant2)
}
