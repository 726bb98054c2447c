/*
 * Builds the view state for one contestant row, home or away, of a scoreboard. The state holds the
 * name, layout and logo, and whether the row is pre-live, live or ended. convert picks the name
 * from the style and the layout from the score type, then asks LogoViewStateConverter for a logo
 * sized to that layout. It chooses the state from whether the scoreboard has data and from its
 * live display status. WinningContestantResolver sets the winner flag on ended rows, and the
 * server in a sets score drives the ball marker on live rows.
 */
package app.scoreboard.text

import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.core.scoreboard.domain.ScoreboardType
import app.match.Contestant2
import app.match.EventState
import period.type.ContestantLayout
import period.type.ContestantType
import period.type.ContestantType.Away
import period.type.ContestantType.Home
import scoreboardui.ScoreboardStyle
import app.parse.MatchStatus
import scoreboard.viewstate.ScoreboardContestantViewState
import scoreboard.viewstate.ScoreboardContestantViewState.PreLive
import scoreboard.viewstate.ScoreboardContestantViewState.Ended
import scoreboard.viewstate.ScoreboardContestantViewState.Live

class ScoreboardViewStateConverter(
    private val logoViewStateConverter: LogoViewStateConverter,
    private val scoreWinnerViewStateConverter: WinningContestantResolver
) {

    /**
     * True only when the type is SetsScore and its server is the given contestant; every other
     * score type gives false.
     */
    private fun ScoreboardType.isSetsWinner(contestant: Contestant2): Boolean =
        (this as? ScoreboardType.SetsScore)?.server == contestant

    fun convert(
        scoreboard: Scoreboard,
        scoreboardStyle: ScoreboardStyle,
        contestantType: ContestantType
    ): ScoreboardContestantViewState? {

        val event = scoreboard.event

        val scoreboardHasData = scoreboard.hasData()

        // Light, LightAlt and Embedded use short names, Full uses full names, and Compact uses
        // none. A null name makes convert return null, so no row is built.
        val contestantName = when (scoreboardStyle) {
            ScoreboardStyle.Light,
            ScoreboardStyle.LightAlt,
            ScoreboardStyle.Embedded -> when (contestantType) {
                Home -> event.opponent1ShortName
                Away -> event.opponent2ShortName
            }
            ScoreboardStyle.Full -> when (contestantType) {
                Home -> event.opponent1
                Away -> event.opponent2
            }
            ScoreboardStyle.Compact -> null
        } ?: return null

        // Without score data the layout defaults to horizontal.
        val contestantStyle = if (!scoreboardHasData) {
            ContestantLayout.Horizontal
        } else {
            // This branch runs only after hasData() returned true, and data is dereferenced with
            // !!, so it must be non-null here. American scores are vertical only in Full; sets and
            // legs are always vertical, e.g. SetsScore in Light gives Vertical.
            when (val scoreboardType = scoreboard.data!!.type) {
                is ScoreboardType.AmericanScore -> when (scoreboardStyle) {
                    ScoreboardStyle.Light,
                    ScoreboardStyle.LightAlt,
                    ScoreboardStyle.Embedded,
                    ScoreboardStyle.Compact -> ContestantLayout.Horizontal
                    ScoreboardStyle.Full -> ContestantLayout.Vertical
                }
                is ScoreboardType.SetsScore, is ScoreboardType.LegsScore -> ContestantLayout.Vertical
                is ScoreboardType.GlobalScore,
                ScoreboardType.NoScore,
                is ScoreboardType.Other -> ContestantLayout.Horizontal
            }
        }

        // The logo is computed with the chosen layout so that its size matches the row.
        val logoViewState = logoViewStateConverter.convert(
            event = event,
            scoreboardStyle = scoreboardStyle,
            contestantType = contestantType,
            contestantStyle = contestantStyle)

        return if (!scoreboardHasData) {
            // With no data the row is pre-live, unless the event is LightAlt with matchStatus
            // Ended, in which case convert returns null.
            val shouldShowPrelive = event !is EventScoreboard.LightAlt ||
                                    event.matchStatus != MatchStatus.Ended
            if (shouldShowPrelive) {
                PreLive(
                    name = contestantName,
                    type = contestantType,
                    logoViewState = logoViewState,
                    style = contestantStyle,
                    scoreboardStyle = scoreboardStyle
                )
            } else {
                null
            }
        } else {
            val scoreboardType = scoreboard.data!!.type
            // With data, the state follows the live display status.
            when (scoreboard.data!!.liveDisplayStatus) {
                EventState.Running,
                EventState.Started,
                EventState.Suspended -> when (event) {
                    is EventScoreboard.Full,
                    is EventScoreboard.Compact,
                    is EventScoreboard.Light -> {
                        // Home maps to CONTESTANT_1 and Away to CONTESTANT_2; the ball shows for
                        // the serving side in a sets score.
                        val isWinner = when (contestantType) {
                            Home -> scoreboardType.isSetsWinner(Contestant2.CONTESTANT_1)
                            Away -> scoreboardType.isSetsWinner(Contestant2.CONTESTANT_2)
                        }
                        Live(
                            name = contestantName,
                            type = contestantType,
                            style = contestantStyle,
                            logoViewState = logoViewState,
                            scoreboardStyle = scoreboardStyle,
                            displayBall = isWinner
                        )
                    }
                    is EventScoreboard.LightAlt -> {
                        // A LightAlt event whose matchStatus is Ended is shown as Ended even while
                        // its live display status still reads running, started or suspended.
                        if (event.matchStatus == MatchStatus.Ended) {
                            val isWinner = scoreWinnerViewStateConverter.isWinning(scoreboardType, contestantType)
                            Ended(
                                name = contestantName,
                                type = contestantType,
                                style = contestantStyle,
                                logoViewState = logoViewState,
                                scoreboardStyle = scoreboardStyle,
                                winner = isWinner
                            )
                        } else {
                            val isWinner = when (contestantType) {
                                Home -> scoreboardType.isSetsWinner(Contestant2.CONTESTANT_1)
                                Away -> scoreboardType.isSetsWinner(Contestant2.CONTESTANT_2)
                            }
                            Live(
                                name = contestantName,
                                type = contestantType,
                                style = contestantStyle,
                                logoViewState = logoViewState,
                                scoreboardStyle = scoreboardStyle,
                                displayBall = isWinner
                            )
                        }
                    }
                }
                // An Ended live status gives an Ended row for every event variant, with the winner
                // flag decided by the resolver.
                EventState.Ended -> {
                    val isWinner = scoreWinnerViewStateConverter.isWinning(scoreboardType, contestantType)
                    Ended(
                        name = contestantName,
                        type = contestantType,
                        style = contestantStyle,
                        logoViewState = logoViewState,
                        scoreboardStyle = scoreboardStyle,
                        winner = isWinner
                    )
                }
            }
        }
    }
}
