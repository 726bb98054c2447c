/*
 * Builds the fixed scoreboard shown in the my bets tutorial step: an ended horizontal match
 * between two team names read from string resources, paired with a formatted event date. The event
 * date is the only input; the names come from the context, and every other value is constant.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import android.content.Context
import com.jaldavex.feature.bettutorial.ui.TutorialConstants
import com.jaldavex.sdk.helpers.DateFormatUtils
import scoreboard.viewstate.LogoViewState
import scoreboard.viewstate.ScoreboardContestantViewState
import scoreboard.viewstate.ScoreboardScoreViewState
import scoreboard.viewstate.ScoreboardViewState
import theme.ExtendedSpacing
import period.type.ContestantLayout
import period.type.ContestantResult
import period.type.ContestantType
import period.type.ScoreboardStyle
import java.util.Date

class MyBetsStepPreviewFactory(
    private val context: Context,
    private val dateFormatter: DateFormatUtils
) {

    fun createPreview(eventDate: Date): MyBetsStepScoreboardViewState {
        // The pattern gives day, month, two-digit year and 24-hour time, the same pattern the view
        // model uses for the footer.
        val tutoDate = dateFormatter.formatWithPattern(
            eventDate,
            "dd/MM/yy HH:mm"
        )


        // The score is home 4, away 2, so home is marked Win and away Lose, and the winner score
        // repeats the home 4 with Win.
        return MyBetsStepScoreboardViewState(
            tutoDate,
            ScoreboardViewState.Ended.Horizontal(
                homeContestantViewState = createTeamItem(
                    context.getString(
                        TutorialConstants.TUTO_MATCH_HOME
                    ),
                    ContestantType.Home
                ),
                awayContestantViewState = createTeamItem(
                    context.getString(
                        TutorialConstants.TUTO_MATCH_WAY
                    ),
                    ContestantType.Away
                ),
                homeScoreViewState = createScoreItem("4", ContestantResult.Win),
                awayScoreViewState = createScoreItem("2", ContestantResult.Lose),
                winnerScoreViewState = createScoreItem("4", ContestantResult.Win),
                scoreAndContestantSpace = ExtendedSpacing.Xxsmall,
                showScore = true
            )
        )
    }

    /**
     * The two teams differ only by name and type; the layout, the absent logo and the LightAlt
     * style are shared.
     */
    private fun createTeamItem(name: String, type: ContestantType) =
        ScoreboardContestantViewState.Ended(
            name = name,
            type = type,
            style = ContestantLayout.Horizontal,
            logoViewState = LogoViewState.LogoNone,
            scoreboardStyle = ScoreboardStyle.LightAlt,
        )

    /**
     * Score cells use the same LightAlt style as the team items.
     */
    private fun createScoreItem(score: String, result: ContestantResult) =
        ScoreboardScoreViewState.Single(
            score = score,
            scoreboardStyle = ScoreboardStyle.LightAlt,
            result = result
        )

    private companion object
}
