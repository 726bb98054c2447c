/*
 * Maps a finished event to one of three view states: a Vertical layout with one Period cell per
 * side, a Horizontal layout with Single cells plus a winner cell and spacing, or NoContestant
 * carrying only the event name. map hands off to mapScoreboard. mapScoreboard first rejects events
 * where either side has neither a short nor a full name, then picks the layout from sportEnum.
 * Both contestant layouts build home and away states the same way, differing only in the
 * ContestantLayout value. They call logoViewStateConverter once per side, and the NoContestant
 * path never calls it.
 */
package app.scoreboard.text

import app.parse.SportType
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import period.type.ContestantLayout
import period.type.ContestantType
import period.type.ScoreboardStyle
import scoreboard.viewstate.ScoreboardContestantViewState
import scoreboard.viewstate.ScoreboardScoreViewState
import scoreboard.viewstate.ScoreboardViewState.Ended
import style.spacing

/**
 * Builds the view state for a finished event. The result is always an Ended state, the style is
 * always LightAlt, and score cells are placeholders rather than values read from the event.
 */
class ScoreboardMapper(
    private val logoViewStateConverter: LogoViewStateConverter,
) {

    private val showDetails = true

    /**
     * Single public entry point; it adds nothing to mapScoreboard, so callers see exactly the
     * states produced there.
     */
    fun map(event: EventScoreboard): Ended {
        return mapScoreboard(event)
    }

    /**
     * Checks run in order and the first match wins: missing home name, missing away name, then the
     * sport switch. The sport only matters once both sides have some name.
     */
    private fun mapScoreboard(scoreboard: EventScoreboard): Ended {
        // One style value feeds every contestant, logo request, score cell, spacing lookup and
        // NoContestant below, so changing it here restyles all branches together.
        val style = ScoreboardStyle.LightAlt
        return when {
            // A side counts as missing only when both its short and full name are null; either one
            // alone lets mapping continue. For example, a null opponent1ShortName with a non-null
            // opponent1 passes this check and the full name is shown. Empty strings are not null,
            // so a blank name also passes.
            scoreboard.opponent1ShortName == null && scoreboard.opponent1 == null -> Ended.NoContestant(scoreboard.eventName, style)
            // Same rule for the away side. Because both checks come before the sport switch, a
            // one-sided event becomes NoContestant even for sports that would otherwise get a
            // contestant layout.
            scoreboard.opponent2ShortName == null && scoreboard.opponent2 == null -> Ended.NoContestant(scoreboard.eventName, style)
            else -> {
                // This when is the branch's value and has no else, so the compiler demands that
                // every SportType be listed. A newly added enum value will not build until it is
                // placed in one of the groups below, and that group decides its layout.
                when (scoreboard.sportEnum) {
                    // Every sport in this group gets the Vertical layout: contestants and logos
                    // use ContestantLayout.Vertical and each side gets a Period score cell. Plain
                    // and LEGACY_ values appear together here and are treated alike.
                    SportType.TENNIS,
                    SportType.VOLLEYBALL,
                    SportType.BADMINTON,
                    SportType.TABLETENNIS,
                    SportType.BEACHVOLLEY,
                    SportType.SQUASH,
                    SportType.BASEBALL,
                    SportType.BEACHSOCCER,
                    SportType.AUSTRALIANRULES,
                    SportType.NETBALL,
                    SportType.FLOORBALL,
                    SportType.ICEHOCKEY,
                    SportType.BASKETBALL,
                    SportType.AMERICANFOOTBALL,
                    SportType.CRICKET,
                    SportType.DARTS,
                    SportType.SNOOKER,
                    SportType.CURLING,
                    SportType.BOWLS,
                    SportType.POOL,
                    SportType.SOFTBALL,
                    SportType.CALL_OF_DUTY,
                    SportType.CS2,
                    SportType.DOTA_2,
                    SportType.EA_SPORTS_FC,
                    SportType.EICEHOCKEY,
                    SportType.ETENNIS,
                    SportType.FORTNITE,
                    SportType.HEARTHSTONE,
                    SportType.LOL,
                    SportType.KOG,
                    SportType.NBA2K,
                    SportType.OVERWATCH,
                    SportType.QUAKE,
                    SportType.RAINBOW_SIX,
                    SportType.ROCKET_LEAGUE,
                    SportType.SC2,
                    SportType.SF5,
                    SportType.VALORANT,
                    SportType.WILD_RIFT,
                    SportType.BASKETBALL_3X3,
                    SportType.LEGACY_TENNIS,
                    SportType.LEGACY_TENNIS_SPECIALS,
                    SportType.LEGACY_VOLLEYBALL,
                    SportType.LEGACY_BADMINTON,
                    SportType.LEGACY_TABLETENNIS,
                    SportType.LEGACY_BEACHVOLLEY,
                    SportType.LEGACY_SQUASH,
                    SportType.LEGACY_BASEBALL,
                    SportType.LEGACY_BEACHSOCCER,
                    SportType.LEGACY_AUSTRALIANRULES,
                    SportType.LEGACY_NETBALL,
                    SportType.LEGACY_FLOORBALL,
                    SportType.LEGACY_ICEHOCKEY,
                    SportType.LEGACY_ICE_HOCKEY_SPECIALS,
                    SportType.LEGACY_BASKETBALL,
                    SportType.LEGACY_BASKETBALL_SPECIALS,
                    SportType.LEGACY_AMERICANFOOTBALL,
                    SportType.LEGACY_AMERICAN_FOOTBALL_SPECIALS,
                    SportType.LEGACY_CRICKET,
                    SportType.LEGACY_DARTS,
                    SportType.LEGACY_SNOOKER,
                    SportType.LEGACY_CURLING,
                    SportType.LEGACY_BOWLS,
                    -> {
                        // Home side is built from the opponent1 fields. The name prefers the short
                        // name, then the full name, with an empty string only as a non-null
                        // fallback.
                        val homeContestant = ScoreboardContestantViewState.Ended(
                            name = scoreboard.opponent1ShortName ?: scoreboard.opponent1 ?: "",
                            type = ContestantType.Home,
                            style = ContestantLayout.Vertical,
                            logoViewState = logoViewStateConverter.convert(scoreboard, style, ContestantType.Home, ContestantLayout.Vertical),
                            scoreboardStyle = style,
                        )
                        // Away side mirrors the home side exactly, reading the opponent2 fields
                        // and tagged ContestantType.Away.
                        val awayContestant = ScoreboardContestantViewState.Ended(
                            name = scoreboard.opponent2ShortName ?: scoreboard.opponent2 ?: "",
                            type = ContestantType.Away,
                            style = ContestantLayout.Vertical,
                            logoViewState = logoViewStateConverter.convert(scoreboard, style, ContestantType.Away, ContestantLayout.Vertical),
                            scoreboardStyle = style,
                        )
                        // Each side gets its own Period cell holding a dash with the shared style,
                        // and periodNames is an empty list, so no period labels come with the
                        // cells. showScore is set to true for this layout.
                        Ended.Vertical(
                            homeContestantViewState = homeContestant,
                            awayContestantViewState = awayContestant,
                            homeScoreViewState = ScoreboardScoreViewState.Period("-", style),
                            awayScoreViewState = ScoreboardScoreViewState.Period("-", style),
                            periodNames = emptyList<String>(),
                            showScore = true,
                        )
                    }
                    // This smaller group produces output identical to the group above. The blocks
                    // are duplicated rather than shared, so a change to one must be copied to the
                    // other for these sports to keep matching.
                    SportType.LEGACY_ESPORTS,
                    SportType.LEGACY_ESPORTS_FIFA,
                    SportType.LEGACY_POOL,
                    SportType.LEGACY_SOFTBALL,
                    -> {
                        // Same home construction as the first Vertical group, from the opponent1
                        // fields with the same name fallback.
                        val homeContestant = ScoreboardContestantViewState.Ended(
                            name = scoreboard.opponent1ShortName ?: scoreboard.opponent1 ?: "",
                            type = ContestantType.Home,
                            style = ContestantLayout.Vertical,
                            logoViewState = logoViewStateConverter.convert(scoreboard, style, ContestantType.Home, ContestantLayout.Vertical),
                            scoreboardStyle = style,
                        )
                        // Same away construction, from the opponent2 fields.
                        val awayContestant = ScoreboardContestantViewState.Ended(
                            name = scoreboard.opponent2ShortName ?: scoreboard.opponent2 ?: "",
                            type = ContestantType.Away,
                            style = ContestantLayout.Vertical,
                            logoViewState = logoViewStateConverter.convert(scoreboard, style, ContestantType.Away, ContestantLayout.Vertical),
                            scoreboardStyle = style,
                        )
                        // Identical Vertical state with dash Period cells and no period names.
                        Ended.Vertical(
                            homeContestantViewState = homeContestant,
                            awayContestantViewState = awayContestant,
                            homeScoreViewState = ScoreboardScoreViewState.Period("-", style),
                            awayScoreViewState = ScoreboardScoreViewState.Period("-", style),
                            periodNames = emptyList<String>(),
                            showScore = true,
                        )
                    }
                    // Every sport in this group gets the Horizontal layout. It is the only path
                    // that uses Single score cells, a winner cell and explicit spacing.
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
                    SportType.LEGACY_FOOTBALL,
                    SportType.LEGACY_FOOTBALLSPECIALS,
                    SportType.LEGACY_HANDBALL,
                    SportType.LEGACY_FIELDHOCKEY,
                    SportType.LEGACY_WATERPOLO,
                    SportType.LEGACY_FUTSAL,
                    SportType.LEGACY_RINKHOCKEY,
                    SportType.LEGACY_BANDY,
                    SportType.LEGACY_RUGBYLEAGUE,
                    SportType.LEGACY_RUGBYUNION,
                    SportType.LEGACY_RUGBY_UNION_SPECIALS,
                    -> {
                        // Home side uses ContestantLayout.Horizontal for both the contestant state
                        // and the logo request. Name fallback is the same as in the vertical
                        // groups; for example, a null short name with a present full name gives
                        // the full name.
                        val homeContestant = ScoreboardContestantViewState.Ended(
                            name = scoreboard.opponent1ShortName ?: scoreboard.opponent1 ?: "",
                            type = ContestantType.Home,
                            style = ContestantLayout.Horizontal,
                            logoViewState = logoViewStateConverter.convert(scoreboard, style, ContestantType.Home, ContestantLayout.Horizontal),
                            scoreboardStyle = style,
                        )
                        // Away side mirrors the home side with the opponent2 fields and
                        // ContestantType.Away.
                        val awayContestant = ScoreboardContestantViewState.Ended(
                            name = scoreboard.opponent2ShortName ?: scoreboard.opponent2 ?: "",
                            type = ContestantType.Away,
                            style = ContestantLayout.Horizontal,
                            logoViewState = logoViewStateConverter.convert(scoreboard, style, ContestantType.Away, ContestantLayout.Horizontal),
                            scoreboardStyle = style,
                        )
                        // Home, away and winner cells are all Single states built from the style
                        // alone, with no score value. scoreAndContestantSpace comes from the
                        // spacing extension on that same style. Unlike the Vertical groups, no
                        // dash text or periodNames are passed.
                        Ended.Horizontal(
                            homeContestantViewState = homeContestant,
                            awayContestantViewState = awayContestant,
                            homeScoreViewState = ScoreboardScoreViewState.Single(scoreboardStyle = style),
                            awayScoreViewState = ScoreboardScoreViewState.Single(scoreboardStyle = style),
                            scoreAndContestantSpace = style.spacing,
                            winnerScoreViewState = ScoreboardScoreViewState.Single(scoreboardStyle = style),
                            showScore = true,
                        )
                    }
                    // Every value in this group yields NoContestant even though both opponent
                    // names passed the checks above, so these events show only the event name.
                    // UNKNOWN is listed here, so an unrecognised sport falls back to that view
                    // rather than to a contestant layout.
                    SportType.FORMULA1,
                    SportType.UNKNOWN,
                    SportType.CYCLING,
                    SportType.MOTORCYCLING,
                    SportType.MOTORSPORT,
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
                    SportType.PESAPALLO,
                    SportType.TROTTING,
                    SportType.POKERWSOP,
                    SportType.FOOTBALLSPECIALIST,
                    SportType.SHORTTRACK,
                    SportType.SURFING,
                    SportType.KUNG_VOLLEYBALL,
                    SportType.CLIMBING,
                    SportType.SKATEBOARDING,
                    SportType.BOXING,
                    SportType.MARTIALARTS,
                    SportType.PETANQUE,
                    SportType.FENCING,
                    SportType.JUDO,
                    SportType.TAEKWONDO,
                    SportType.CHESS,
                    SportType.LEGACY_FORMULA1,
                    SportType.LEGACY_FORMULA1_SPECIALS,
                    SportType.LEGACY_CYCLING,
                    SportType.LEGACY_MOTORCYCLING,
                    -> Ended.NoContestant(scoreboard.eventName, style)
                    // Second NoContestant group, with the same result as the one above. It lists
                    // only LEGACY_ values, and how values are split among these groups has no
                    // effect on output.
                    SportType.LEGACY_MOTORSPORT,
                    SportType.LEGACY_GOLF,
                    SportType.LEGACY_HORSERACING,
                    SportType.LEGACY_WINTERSPORTS,
                    SportType.LEGACY_SPECIALSOLD,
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
                    SportType.LEGACY_SUPERLEAGUEFORMULA,
                    SportType.LEGACY_CROSSCOUNTRYSKIING,
                    SportType.LEGACY_BIATHLON,
                    SportType.LEGACY_NORDICCOMBINED,
                    SportType.LEGACY_SPEEDSKATING,
                    SportType.LEGACY_SNOWBOARD,
                    SportType.LEGACY_HORSERACINGINT,
                    SportType.LEGACY_FREESTYLESKIING,
                    SportType.LEGACY_FIGURESKATING,
                    SportType.LEGACY_BOBSLEIGH,
                    SportType.LEGACY_LUGE,
                    SportType.LEGACY_SKELETON,
                    SportType.LEGACY_SPECIALS,
                    SportType.LEGACY_OLYMPICATHLETICS,
                    SportType.LEGACY_OLYMPICSPECIALS,
                    SportType.LEGACY_OLYMPICSPORTS,
                    SportType.LEGACY_OLYMPICSWIMMING,
                    SportType.LEGACY_CINEMATOGRAFIA,
                    SportType.LEGACY_MANIFESTAZIONEMUSICALE,
                    SportType.LEGACY_PESAPALLO,
                    SportType.LEGACY_TROTTING,
                    SportType.LEGACY_POKERWSOP,
                    SportType.LEGACY_GREYHOUNDS,
                    SportType.LEGACY_DONAZIONEATELETHON,
                    SportType.LEGACY_CRONACAECOSTUME,
                    SportType.LEGACY_HORSERACINGIT,
                    SportType.LEGACY_FOOTBALLSPECIALIST,
                    SportType.LEGACY_EVENTOTELEVISIVO,
                    SportType.LEGACY_SHORTTRACK,
                    SportType.LEGACY_CYCLINGSPECIALS,
                    SportType.LEGACY_SURFING,
                    SportType.LEGACY_KUNG_VOLLEYBALL,
                    SportType.LEGACY_CLIMBING,
                    SportType.LEGACY_SKATEBOARDING,
                    -> Ended.NoContestant(scoreboard.eventName, style)
                    // Last NoContestant group. Moving a value between any of these three groups
                    // changes nothing. Moving it into one of the contestant groups gives it a full
                    // layout and a logo request per side.
                    SportType.LEGACY_BOXING,
                    SportType.LEGACY_MARTIALARTS,
                    SportType.LEGACY_PETANQUE,
                    SportType.LEGACY_FENCING,
                    SportType.LEGACY_JUDO,
                    SportType.LEGACY_TAEKWONDO,
                    SportType.LEGACY_CHESS,
                    -> Ended.NoContestant(scoreboard.eventName, style)
                }
            }
        }
    }
}
