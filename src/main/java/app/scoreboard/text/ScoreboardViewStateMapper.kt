/*
 * Turns a Scoreboard and a ScoreboardStyle2 into a ScoreboardViewState for display. toViewState
 * builds the event-info view state first, then branches on the event variant. For Full, Light and
 * LightAlt events, the pair of contestant states picks the phase (PreLive, Live or Ended), and the
 * kind of score view state picks the layout: Single gives Horizontal, Period gives Vertical. When
 * the contestant states do not form a matching pair, the result falls back to the scoreboard's
 * isLive flag and live display status, giving NoContestant states. Compact events use logo view
 * states instead and support only single scores.
 */
package app.scoreboard.text

import app.match.EventState
import app.parse.MatchStatus
import app.parse.SportType
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.core.scoreboard.domain.ScoreboardType
import com.jaldavex.sdk.extension.isNullOrFalse
import com.jaldavex.sdk.extension.isTrue
import period.type.ContestantLayout
import period.type.ContestantResult
import period.type.ContestantType
import period.type.ScoreboardStyle2
import scoreboard.viewstate.LogoViewState
import scoreboard.viewstate.ScoreboardContestantViewState
import scoreboard.viewstate.ScoreboardScoreViewState
import scoreboard.viewstate.ScoreboardViewState
import style.spacing

/**
 * The only state is the injected collaborators. isLoggedFunction is invoked on every score check
 * rather than stored as a value, so each mapping reads the login state current at that moment.
 */
class ScoreboardViewStateMapper(
    private val contestantViewStateConverter: ScoreboardViewStateConverter,
    private val dateViewStateConverter: EventInfoViewStateConverter,
    private val scoreViewStateConverter: ScoreboardViewStateConverter2,
    private val logoViewStateConverter: LogoViewStateConverter,
    private val periodTypeConverter: ScoreboardPeriodTypeFormatter,
    private val scoreboardEndedNoScoreViewStateConverter: ScoreboardMapper,
    private val isLoggedFunction: () -> Boolean,
) {

    /**
     * isContestantOnly reaches only the event-info converter; every other branch depends on the
     * event variant, the converted contestant and score view states, and the scoreboard's live
     * data.
     */
    fun toViewState(
        scoreboard: Scoreboard,
        style: ScoreboardStyle2,
        isContestantOnly: Boolean,
    ): ScoreboardViewState {
        val event = scoreboard.event
        // Computed once for every event variant and reused by each branch that shows a date,
        // including the fallback displays; Live and Ended layouts with contestants ignore it.
        val eventInfo = dateViewStateConverter.convert(event, style, isContestantOnly)
        return when (event) {
            is EventScoreboard.Full,
            is EventScoreboard.Light,
            is EventScoreboard.LightAlt,
            -> {
                // Both sides are converted with the same scoreboard and style, and each branch
                // below needs both sides to be the same state kind. A mixed pair, such as home
                // Live with away Ended, skips those branches and is handled by the isLive checks
                // further down.
                val homeContestant = contestantViewStateConverter.convert(scoreboard, style, ContestantType.Home)
                val awayContestant = contestantViewStateConverter.convert(scoreboard, style, ContestantType.Away)
                when {
                    homeContestant is ScoreboardContestantViewState.PreLive &&
                        awayContestant is ScoreboardContestantViewState.PreLive ->
                        ScoreboardViewState.PreLive.Horizontal(
                            homeContestantViewState = homeContestant,
                            awayContestantViewState = awayContestant,
                            dateViewState = eventInfo,
                        )

                    homeContestant is ScoreboardContestantViewState.Live &&
                        awayContestant is ScoreboardContestantViewState.Live -> {
                        // Relies on scoreboard.data being non-null whenever both contestants
                        // convert to Live; if it is null, the !! throws a NullPointerException.
                        val liveData = scoreboard.data!!
                        val live = liveData.type
                        // Live scores are requested with the final argument true, while the Ended
                        // branch passes false for the same converter.
                        val homeScore = scoreViewStateConverter.toViewState(live, style, ContestantType.Home, true)
                        val awayScore = scoreViewStateConverter.toViewState(live, style, ContestantType.Away, true)
                        when {
                            // showScore needs both strings to be non-empty, so home "2" with away
                            // "" hides both scores. Goal-scorer animation is enabled only when the
                            // sport is FOOTBALL or LEGACY_FOOTBALL.
                            homeScore is ScoreboardScoreViewState.Single && awayScore is ScoreboardScoreViewState.Single ->
                                ScoreboardViewState.Live.Horizontal(
                                    homeContestantViewState = homeContestant,
                                    awayContestantViewState = awayContestant,
                                    homeScoreViewState = homeScore,
                                    awayScoreViewState = awayScore,
                                    scoreAndConstestantSpace = style.spacing,
                                    showScore = homeScore.score.isNotEmpty() && awayScore.score.isNotEmpty(),
                                    shouldAnimateGoalScorer = event.sportEnum in listOf(SportType.FOOTBALL, SportType.LEGACY_FOOTBALL),
                                )

                            // Period labels come from getPeriodLabels and are non-empty only for
                            // the Full style. Whether scores show depends on hasDisplayableScores,
                            // including the login gate for restricted data.
                            homeScore is ScoreboardScoreViewState.Period && awayScore is ScoreboardScoreViewState.Period ->
                                ScoreboardViewState.Live.Vertical(
                                    homeContestantViewState = homeContestant,
                                    awayContestantViewState = awayContestant,
                                    homeScoreViewState = homeScore,
                                    awayScoreViewState = awayScore,
                                    periodNames = getPeriodLabels(style, live),
                                    showScore = hasDisplayableScores(live),
                                )

                            // Scores don't fit a known layout: fall back to the pre-live display
                            else ->
                                ScoreboardViewState.PreLive.Horizontal(
                                    homeContestantViewState = ScoreboardContestantViewState.PreLive(
                                        name = event.opponent1ShortName.orEmpty(),
                                        type = ContestantType.Home,
                                        style = ContestantLayout.Horizontal,
                                        logoViewState = LogoViewState.LogoNone,
                                        scoreboardStyle = style,
                                    ),
                                    awayContestantViewState = ScoreboardContestantViewState.PreLive(
                                        name = event.opponent2ShortName.orEmpty(),
                                        type = ContestantType.Away,
                                        style = ContestantLayout.Horizontal,
                                        logoViewState = LogoViewState.LogoNone,
                                        scoreboardStyle = style,
                                    ),
                                    dateViewState = eventInfo,
                                )
                        }
                    }

                    // Same structure as the live branch, but it produces Ended states and requests
                    // scores with the flag false. scoreboard.data must again be non-null, or the
                    // !! throws.
                    homeContestant is ScoreboardContestantViewState.Ended &&
                        awayContestant is ScoreboardContestantViewState.Ended -> {
                        val terminated = scoreboard.data!!
                        val ended = terminated.type
                        val homeScore = scoreViewStateConverter.toViewState(ended, style, ContestantType.Home, false)
                        val awayScore = scoreViewStateConverter.toViewState(ended, style, ContestantType.Away, false)
                        when {
                            // Unlike the live horizontal layout, this one marks a winner and never
                            // animates a goal scorer.
                            homeScore is ScoreboardScoreViewState.Single && awayScore is ScoreboardScoreViewState.Single -> {
                                ScoreboardViewState.Ended.Horizontal(
                                    homeContestantViewState = homeContestant,
                                    awayContestantViewState = awayContestant,
                                    homeScoreViewState = homeScore,
                                    awayScoreViewState = awayScore,
                                    winnerScoreViewState = selectWinner(homeScore, awayScore),
                                    scoreAndContestantSpace = style.spacing,
                                    showScore = homeScore.score.isNotEmpty() &&
                                        awayScore.score.isNotEmpty(),
                                )
                            }
                            // Uses the same label and visibility rules as the live vertical
                            // layout, applied to the ended scoreboard type.
                            homeScore is ScoreboardScoreViewState.Period && awayScore is ScoreboardScoreViewState.Period ->
                                ScoreboardViewState.Ended.Vertical(
                                    homeContestantViewState = homeContestant,
                                    awayContestantViewState = awayContestant,
                                    homeScoreViewState = homeScore,
                                    awayScoreViewState = awayScore,
                                    periodNames = getPeriodLabels(style, ended),
                                    showScore = hasDisplayableScores(ended),
                                )
                            // Scores don't fit a known layout: fall back to the pre-live display
                            else ->
                                ScoreboardViewState.PreLive.Horizontal(
                                    homeContestantViewState = ScoreboardContestantViewState.PreLive(
                                        name = event.opponent1ShortName.orEmpty(),
                                        type = ContestantType.Home,
                                        style = ContestantLayout.Horizontal,
                                        logoViewState = LogoViewState.LogoNone,
                                        scoreboardStyle = style,
                                    ),
                                    awayContestantViewState = ScoreboardContestantViewState.PreLive(
                                        name = event.opponent2ShortName.orEmpty(),
                                        type = ContestantType.Away,
                                        style = ContestantLayout.Horizontal,
                                        logoViewState = LogoViewState.LogoNone,
                                        scoreboardStyle = style,
                                    ),
                                    dateViewState = eventInfo,
                                )
                        }
                    }

                    // Reached when the contestant states are not a matching pair. When the
                    // scoreboard is not live, only a LightAlt event whose matchStatus is Ended
                    // goes to the ended-without-score mapper. Every other case shows the event
                    // name with its date.
                    !scoreboard.isLive -> {
                        when {
                            event is EventScoreboard.LightAlt && event.matchStatus == MatchStatus.Ended ->
                                scoreboardEndedNoScoreViewStateConverter.map(event)
                            else ->
                                ScoreboardViewState.PreLive.NoContestant(
                                    eventName = event.eventName,
                                    dateViewState = eventInfo,
                                )
                        }
                    }

                    else ->
                        when (scoreboard.data?.liveDisplayStatus) {
                            // A live scoreboard with no data, or with a live display status of
                            // Ended, is treated as ended without contestants.
                            null, EventState.Ended ->
                                ScoreboardViewState.Ended.NoContestant(
                                    eventName = event.eventName,
                                    scoreboardStyle = style,
                                )
                            // For a LightAlt event, its own matchStatus is checked next: Ended
                            // there overrides a Running, Started or Suspended live status and
                            // gives the ended display.
                            EventState.Running, EventState.Started, EventState.Suspended ->
                                when (event) {
                                    is EventScoreboard.Compact,
                                    is EventScoreboard.Full,
                                    is EventScoreboard.Light,
                                    ->
                                        ScoreboardViewState.Live.NoContestant(
                                            eventName = event.eventName,
                                            scoreboardStyle = style,
                                        )
                                    is EventScoreboard.LightAlt ->
                                        when (event.matchStatus) {
                                            MatchStatus.Ended ->
                                                ScoreboardViewState.Ended.NoContestant(
                                                    eventName = event.eventName,
                                                    scoreboardStyle = style,
                                                )
                                            else ->
                                                ScoreboardViewState.Live.NoContestant(
                                                    eventName = event.eventName,
                                                    scoreboardStyle = style,
                                                )
                                        }
                                }
                        }
                }
            }
            is EventScoreboard.Compact -> {
                // Compact contestants are always built with the Compact style and horizontal
                // layout, whatever style was passed in. The score converter below still receives
                // the caller's style.
                val homeContestant = logoViewStateConverter.convert(
                    event,
                    ScoreboardStyle2.Compact,
                    ContestantType.Home,
                    ContestantLayout.Horizontal,
                )
                val awayContestant = logoViewStateConverter.convert(
                    event,
                    ScoreboardStyle2.Compact,
                    ContestantType.Away,
                    ContestantLayout.Horizontal,
                )
                when {
                    // Pre-live compact display pairs the two logos with the event info. It does
                    // not inspect scoreboard.data, so it works when no live data exists.
                    !scoreboard.isLive ->
                        ScoreboardViewState.PreLive.Compact(
                            homeContestantLogoViewState = homeContestant,
                            awayContestantLogoViewState = awayContestant,
                            dateViewState = eventInfo,
                        )

                    else -> {
                        // When isLive is true, scoreboard.data must be non-null; otherwise the !!
                        // throws a NullPointerException.
                        val liveData = scoreboard.data!!
                        val live = liveData.type
                        val homeScore = scoreViewStateConverter.toViewState(live, style, ContestantType.Home, true)
                        val awayScore = scoreViewStateConverter.toViewState(live, style, ContestantType.Away, true)
                        // The compact layout has no period form. If either side's score is not
                        // Single, for example Period scores, the result is NoneState.
                        if (homeScore is ScoreboardScoreViewState.Single && awayScore is ScoreboardScoreViewState.Single) {
                            ScoreboardViewState.Live.Compact(
                                homeContestantLogoViewState = homeContestant,
                                awayContestantLogoViewState = awayContestant,
                                homeScoreViewState = homeScore,
                                awayScoreViewState = awayScore,
                            )
                        } else {
                            ScoreboardViewState.NoneState
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds column headers for the vertical layouts; only the Full style gets labels.
     */
    private fun getPeriodLabels(scoreboardStyle: ScoreboardStyle2, scoreboardType: ScoreboardType): List<String> {
        return when (scoreboardStyle) {
            // Formats each ended period and then always appends the current period, so the list is
            // one longer than endedPeriod. For example, ended periods [P1, P2] with current P3
            // give three labels. A null endedPeriod gives just the current-period label, and any
            // period the formatter returns null for becomes "".
            ScoreboardStyle2.Full ->
                scoreboardType.endedPeriod?.map {
                    periodTypeConverter.formatPeriod(it).orEmpty()
                }.orEmpty() + listOf(periodTypeConverter.formatPeriod(scoreboardType.currentPeriod).orEmpty())
            ScoreboardStyle2.Light,
            ScoreboardStyle2.LightAlt,
            ScoreboardStyle2.Compact,
            ScoreboardStyle2.Embedded,
            -> emptyList()
        }
    }

    // Restricted scores are only shown to logged-in users
    private fun hasDisplayableScores(scoreboardType: ScoreboardType): Boolean {
        // A null isRestricted counts as unrestricted. Beyond the login gate, scores also need at
        // least one ended period or a current period, plus a non-null currentScore. For example, a
        // restricted scoreboard with a logged-out user gives false even when every score field is
        // filled.
        return (scoreboardType.isRestricted.isNullOrFalse() || isLoggedFunction()) &&
            (scoreboardType.endedPeriod?.isNotEmpty().isTrue() || scoreboardType.currentPeriod != null) &&
            scoreboardType.currentScore != null
    }

    /**
     * Returns away only when away's result is Win. Every other case, including a draw or an unset
     * result, returns home, so home is marked as the winner whenever away has not won.
     */
    private fun selectWinner(
        home: ScoreboardScoreViewState.Single,
        away: ScoreboardScoreViewState.Single,
    ) = if (away.result == ContestantResult.Win) away else home
}
