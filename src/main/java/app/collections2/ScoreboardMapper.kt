/*
 * Converts a protobuf scoreboard message into the ScoreboardData domain model. toScoreboardData is
 * the only public entry point, and it hands the same message to mapSportType, mapTimer and
 * mapDisplayStatus. The sport code picks which ScoreboardType variant is built, and that variant
 * decides which optional sections of the message are read. Smaller mappers turn scores, periods,
 * goal scorers, penalty results, live actions and the server into domain values. The class holds
 * no state, so a single instance can be reused and its calls need no particular order.
 */
package app.collections2

import app.match.ScoreOutcome
import app.match.parseOrDefault
import app.match.GoalType
import app.match.EventState
import app.match.Contestant2
import app.parse.findSportCode
import app.parse.SportType
import com.jaldavex.core.scoreboard.domain.Period
import com.jaldavex.core.scoreboard.domain.Score
import com.jaldavex.core.scoreboard.domain.ScoreboardAction
import com.jaldavex.core.scoreboard.domain.ScoreboardData
import com.jaldavex.core.scoreboard.domain.ScoreboardGoalScorer
import com.jaldavex.core.scoreboard.domain.ScoreboardScorerGoal
import com.jaldavex.core.scoreboard.domain.ScoreboardTeamCard
import com.jaldavex.core.scoreboard.domain.ScoreboardTimer
import com.jaldavex.core.scoreboard.domain.ScoreboardType
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.getFieldIfPresent
import com.jaldavex.offering.access.api.getOptionalHead
import com.jaldavex.offering.access.api.getOptionalTail
import com.jaldavex.offering.access.api.getOptionalRest
import com.jaldavex.offering.access.api.getOptionalLast
import com.jaldavex.sdk.extension.isTrue

/**
 * Stateless mapper; every result is derived only from the message passed in.
 */
class ScoreboardMapper {

 /**
  * Keeps the scorer name and maps each entry of goalsList, in list order, to a
  * ScoreboardScorerGoal; the lambda parameter shadows the outer dto, so inside the braces dto is
  * the single goal.
  */
 private fun buildGoalScorer(dto: PellaDexProto.GoalScorerDto): ScoreboardGoalScorer = ScoreboardGoalScorer(
  name = dto.name,
  goals = dto.goalsList.map { dto ->
   ScoreboardScorerGoal(
    scoreTrait = mapGoalType(dto.goalType),
    elapsedSeconds = dto.elapsedSeconds,
    periodType = parseOrDefault(dto.periodType),
    periodFullTimeInMinute = dto.periodFullTimeInMinute,
   )
  }
 )

 /**
  * Because this when is an expression over an enum, it must stay exhaustive, so a new GoalTypeDto
  * constant will not compile until it gets a branch here.
  */
 private fun mapGoalType(dto: PellaDexProto.GoalTypeDto): GoalType = when (dto) {
  PellaDexProto.GoalTypeDto.GOAL_TYPE_NONE -> GoalType.None
  PellaDexProto.GoalTypeDto.GOAL_TYPE_OWN_GOAL -> GoalType.OwnGoal
  PellaDexProto.GoalTypeDto.GOAL_TYPE_PENALTY_GOAL -> GoalType.PenaltyGoal
  PellaDexProto.GoalTypeDto.GOAL_TYPE_CLASSICAL_GOAL -> GoalType.ClassicGoal
  // Header, shot and free-kick goals get no GoalType of their own and are reported as None, the
  // same as an unknown wire value.
  PellaDexProto.GoalTypeDto.GOAL_TYPE_HEADER,
  PellaDexProto.GoalTypeDto.GOAL_TYPE_SHOT,
  PellaDexProto.GoalTypeDto.GOAL_TYPE_FREE_KICK,
  PellaDexProto.GoalTypeDto.UNRECOGNIZED,
   -> GoalType.None
 }

 /**
  * VAR is tested before the danger state, so a message carrying both yields Var; a message with
  * neither yields null and the scoreboard shows no action.
  */
 private fun mapLiveAction(dto: PellaDexProto.LiveActionsDto): ScoreboardAction? = when {
  dto.hasVar() -> ScoreboardAction.Var(dto.`var`)
  dto.hasDangerState() -> ScoreboardAction.Occasion(dto.dangerState)
  else -> null
 }

 /**
  * Maps one penalty attempt to its outcome; the list order of attempts is preserved by the caller.
  */
 private fun mapPenaltyResult(dto: PellaDexProto.PenaltyDto): ScoreOutcome = when (dto.result) {
  PellaDexProto.PenaltyResultDto.PENALTY_RESULT_NONE -> ScoreOutcome.NONE
  PellaDexProto.PenaltyResultDto.PENALTY_RESULT_SCORED -> ScoreOutcome.SCORED
  PellaDexProto.PenaltyResultDto.PENALTY_RESULT_MISSED -> ScoreOutcome.MISSED
  // The null case covers the Java platform type of result, and UNRECOGNIZED is what protobuf
  // returns for an enum number it does not know; both count as no result.
  PellaDexProto.PenaltyResultDto.UNRECOGNIZED, null -> ScoreOutcome.NONE

 }

 /**
  * periodIndex is copied unchanged; only the score and the period type are converted.
  */
 private fun mapPeriod(dto: PellaDexProto.PeriodScoreDto2): Period = Period(
  periodIndex = dto.periodIndex,
  score = mapScore(dto.score),
  periodType = parseOrDefault(dto.periodType),
 )

 /**
  * Copies the two contestant values as they are, with no reordering, so contestant1 on the wire
  * stays contestant1 in the domain.
  */
 private fun mapScore(dto: PellaDexProto.ScoreDto2): Score {
  return Score(
   contestant1 = dto.contestant1,
   contestant2 = dto.contestant2
  )
 }

 /**
  * Also called inside mapTimer, so the timer status and the top-level status always come from the
  * same field and agree.
  */
 private fun mapDisplayStatus(dto: PellaDexProto.DisplayStatusDto): EventState {
  return when (dto) {
   PellaDexProto.DisplayStatusDto.SCOREBOARD_STATUS_RUNNING -> EventState.Running
   PellaDexProto.DisplayStatusDto.SCOREBOARD_STATUS_INTERRUPTED -> EventState.Suspended
   PellaDexProto.DisplayStatusDto.SCOREBOARD_STATUS_NOT_STARTED -> EventState.Started

   // Every status other than running, interrupted and not started, including unspecified and
   // unknown values, collapses to Ended.
   PellaDexProto.DisplayStatusDto.SCOREBOARD_STATUS_UNSPECIFIED,
   PellaDexProto.DisplayStatusDto.SCOREBOARD_STATUS_ENDED,
   PellaDexProto.DisplayStatusDto.SCOREBOARD_STATUS_ABANDONED,
   PellaDexProto.DisplayStatusDto.UNRECOGNIZED,
    -> EventState.Ended
  }
 }

 /**
  * Each optional timer field is read only when its has check passes, so an unset field becomes
  * null instead of the protobuf default such as 0, an empty string or false. If the timer message
  * itself is unset, protobuf returns a default instance, every check fails and all of these fields
  * become null. The boolean flags go through isTrue(), which receives null when the flag is
  * absent.
  */
 private fun mapTimer(dto: PellaDexProto.Scoreboard2): ScoreboardTimer = ScoreboardTimer(
  sportEnum = dto.sport.findSportCode(),
  liveDisplayStatus = mapDisplayStatus(dto.liveDisplayStatus),
  periodType = parseOrDefault(dto.timer.periodType),
  elapsedTime = dto.timer.takeIf { it.hasElapsedTime() }?.elapsedTime,
  periodFullTime =  dto.timer.takeIf { it.hasPeriodFullTime() }?.periodFullTime,
  periodName = dto.timer.takeIf { it.hasPeriodName() }?.periodName,
  periodShortName = dto.timer.takeIf { it.hasPeriodShortName() }?.periodShortName,
  withSeconds = dto.timer.takeIf { it.hasWithSeconds() }?.withSeconds.isTrue(),
  withHours = dto.timer.takeIf { it.hasWithHours() }?.withHours.isTrue(),
  isAscending = dto.timer.takeIf { it.hasIsAscending() }?.isAscending.isTrue(),
  isHidden = dto.timer.takeIf { it.hasIsHidden() }?.isHidden.isTrue(),
  isPaused = dto.timer.takeIf { it.hasIsPaused() }?.isPaused.isTrue()
 )

 /**
  * The when is used as the return value, so it must cover every SportType, and adding a sport code
  * forces a choice of variant here.
  */
 private fun mapSportType(dto: PellaDexProto.Scoreboard2): ScoreboardType {
  return when (dto.sport.findSportCode()) {
   // Goal-based sports. The current score comes from getOptionalTail, the penalty shoot-out score
   // from getOptionalLast, and cards, scorers and penalty kicks from getOptionalRest. When
   // getOptionalRest returns null, both card objects become ScoreboardTeamCard(0, 0), the four
   // lists become empty and action is null. The first card argument is always 0, and only the red
   // count is read. The live action is taken from dto.liveActions on the scoreboard itself;
   // getOptionalRest only decides whether it is read at all.
   SportType.FOOTBALL,
   SportType.HANDBALL,
   SportType.FIELDHOCKEY,
   SportType.WATERPOLO,
   SportType.FUTSAL,
   SportType.RINKHOCKEY,
   SportType.BANDY,
   SportType.RUGBYLEAGUE,
   SportType.RUGBYUNION,
   SportType.RUGBY_SEVENS,
   SportType.LEGACY_FOOTBALLSPECIALS,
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
    -> ScoreboardType.GlobalScore(
     currentScore = dto.getOptionalTail()?.let { mapScore(it) },
     endedPeriod = dto.endedPeriodScoreList.map { mapPeriod(it) },
     opponent1Cards = ScoreboardTeamCard(
      0,
      dto.getOptionalRest()?.getFieldIfPresent()?.team1RedCount ?: 0
     ),
     opponent2Cards = ScoreboardTeamCard(
      0,
      dto.getOptionalRest()?.getFieldIfPresent()?.team2RedCount ?: 0
     ),
     opponent1GoalScorer = dto.getOptionalRest()?.team1GoalScorersList?.map { buildGoalScorer(it) } ?: emptyList(),
     opponent2GoalScorer = dto.getOptionalRest()?.team2GoalScorersList?.map { buildGoalScorer(it) } ?: emptyList(),
     penaltyScore = dto.getOptionalLast()?.let { mapScore(it) },
     opponent1PenaltyKicks = dto.getOptionalRest()?.team1PenaltyResultsList?.map { mapPenaltyResult(it) } ?: emptyList(),
     opponent2PenaltyKicks = dto.getOptionalRest()?.team2PenaltyResultsList?.map { mapPenaltyResult(it) } ?: emptyList(),
     action = dto.takeIf { it.getOptionalRest() != null }?.let { mapLiveAction(it.liveActions) }
    )
   // Set-based sports add the current period and the server. The server falls back to
   // Contestant2.NO_ONE when getOptionalRest is null or has no server set, and SERVER_NONE also
   // maps to NO_ONE in mapServer. isRestricted reads restricted from the top-level message, not
   // from the rest section.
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
    -> ScoreboardType.SetsScore(
     currentScore = dto.getOptionalTail()?.let { mapScore(it) },
     currentPeriod = dto.getOptionalHead()?.let { mapPeriod(it) },
     endedPeriod = dto.endedPeriodScoreList.map { mapPeriod(it) },
     server = dto.getOptionalRest()?.takeIf { it.hasServer() }?.server?.let { mapServer(it) }
      ?: Contestant2.NO_ONE,
     isRestricted = dto.restricted.isTrue()
    )
   // These sports carry only the current score, the current period and the ended periods; cards,
   // scorers, penalties and the server are never read for them.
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
   SportType.SOFTBALL,
   SportType.ICEHOCKEY,
   SportType.LEGACY_ICE_HOCKEY_SPECIALS,
   SportType.POOL,
   SportType.LEGACY_ICEHOCKEY,
   SportType.LEGACY_BASKETBALL,
   SportType.LEGACY_AMERICANFOOTBALL,
   SportType.LEGACY_CRICKET,
   SportType.LEGACY_DARTS,
   SportType.LEGACY_SNOOKER,
   SportType.LEGACY_CURLING,
   SportType.LEGACY_BOWLS,
   SportType.LEGACY_SOFTBALL,
   SportType.LEGACY_POOL,
    -> ScoreboardType.LegsScore(
     currentScore = dto.getOptionalTail()?.let { mapScore(it) },
     currentPeriod = dto.getOptionalHead()?.let { mapPeriod(it) },
     endedPeriod = dto.endedPeriodScoreList.map { mapPeriod(it) }
    )
   // Builds the same three fields as LegsScore but wraps them in the AmericanScore variant, so the
   // two differ only in the type a consumer receives.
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
    -> ScoreboardType.AmericanScore(
     currentScore = dto.getOptionalTail()?.let { mapScore(it) },
     currentPeriod = dto.getOptionalHead()?.let { mapPeriod(it) },
     endedPeriod = dto.endedPeriodScoreList.map { mapPeriod(it) }
    )
   // NoScore reads nothing from the message, and UNKNOWN is grouped here, so a sport code that
   // findSportCode cannot place gets no score section.
   SportType.UNKNOWN,
   SportType.CYCLING,
   SportType.MOTORCYCLING,
   SportType.MOTORSPORT,
   SportType.FORMULA1,
   SportType.LEGACY_FORMULA1_SPECIALS,
   SportType.LEGACY_FORMULA1,
   SportType.LEGACY_MOTORCYCLING,
   SportType.LEGACY_MOTORSPORT,
   SportType.LEGACY_CYCLING,
    -> ScoreboardType.NoScore
   // Other() is a constructor call, so each of these sports gets a fresh instance with no score
   // data taken from the message.
   SportType.GOLF,
   SportType.HORSERACING,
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
   SportType.CROSSCOUNTRYSKIING,
   SportType.BIATHLON,
   SportType.NORDICCOMBINED,
   SportType.SPEEDSKATING,
   SportType.SNOWBOARD,
   SportType.FREESTYLESKIING,
   SportType.FIGURESKATING,
   SportType.BOBSLEIGH,
   SportType.LUGE,
   SportType.SKELETON,
   SportType.SPECIALS,
   SportType.OLYMPICSPECIALS,
   SportType.TROTTING,
   SportType.POKERWSOP,
   SportType.FOOTBALLSPECIALIST,
   SportType.SHORTTRACK,
   SportType.SURFING,
   SportType.KUNG_VOLLEYBALL,
   SportType.CLIMBING,
   SportType.SKATEBOARDING,
   SportType.BOXING,
   SportType.LEGACY_WINTERSPORTS,
   SportType.PESAPALLO,
   SportType.LEGACY_OLYMPICATHLETICS,
   SportType.LEGACY_OLYMPICSPORTS,
   SportType.LEGACY_CINEMATOGRAFIA,
   SportType.LEGACY_MANIFESTAZIONEMUSICALE,
   SportType.LEGACY_DONAZIONEATELETHON,
   SportType.LEGACY_CRONACAECOSTUME,
   SportType.LEGACY_HORSERACINGIT,
   SportType.LEGACY_EVENTOTELEVISIVO,
   SportType.LEGACY_CYCLINGSPECIALS,
   SportType.LEGACY_SPECIALSOLD,
   SportType.LEGACY_OLYMPICSWIMMING,
   SportType.LEGACY_GREYHOUNDS,
   SportType.LEGACY_HORSERACINGINT,
   -> ScoreboardType.Other()
   // These sports take the same Other() result as the group above.
   SportType.MARTIALARTS,
   SportType.PETANQUE,
   SportType.FENCING,
   SportType.JUDO,
   SportType.TAEKWONDO,
   SportType.CHESS -> ScoreboardType.Other()

   // The legacy codes of the individual and racing sports also map to Other(); only the legacy
   // motorsport and cycling codes at the NoScore branch differ from this group.
   SportType.LEGACY_GOLF,
   SportType.LEGACY_RALLY,
   SportType.LEGACY_NASCAR,
   SportType.LEGACY_HORSERACING,
   SportType.LEGACY_ALPINESKIING,
   SportType.LEGACY_SAILING,
   SportType.LEGACY_SKIJUMPING,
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
   SportType.LEGACY_SUPERLEAGUEFORMULA,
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
    -> ScoreboardType.Other()
   // The last group also maps to Other(), so every code outside the five scoring variants ends in
   // either NoScore or Other.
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
  * Exhaustive over ServerDto; SERVER_NONE and unknown values both mean no server, which matches
  * the NO_ONE fallback used in SetsScore.
  */
 private fun mapServer(dto: PellaDexProto.ServerDto): Contestant2 = when (dto) {
  PellaDexProto.ServerDto.SERVER_CONTESTANT_1 -> Contestant2.CONTESTANT_1
  PellaDexProto.ServerDto.SERVER_CONTESTANT_2 -> Contestant2.CONTESTANT_2
  PellaDexProto.ServerDto.SERVER_NONE, PellaDexProto.ServerDto.UNRECOGNIZED -> Contestant2.NO_ONE
 }



 /**
  * Public entry point. liveId is copied directly, while the type, the timer and the display status
  * are each built by their own mapper from the same message; the return type is the inferred
  * ScoreboardData.
  */
 fun toScoreboardData(scoreboardDto: PellaDexProto.Scoreboard2) = ScoreboardData(
  liveId = scoreboardDto.liveId,
  type = mapSportType(scoreboardDto),
  timer = mapTimer(scoreboardDto),
  liveDisplayStatus = mapDisplayStatus(scoreboardDto.liveDisplayStatus)
 )
}
