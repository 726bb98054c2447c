/*
 * Maps a scoreboard action to the badge shown for it. The action's text is copied and paired with
 * the given style, and Occasion and Var each map to their own badge kind.
 */
package app.scoreboard.text

import com.jaldavex.core.scoreboard.domain.ScoreboardAction
import period.type.ScoreboardStyle
import scoreboard.viewstate.BadgeState

class ScoreboardActionMapper {
    fun mapAction(
        action: ScoreboardAction,
        style: ScoreboardStyle
    ): BadgeState {
        return when (action) {
            is ScoreboardAction.Occasion ->
                BadgeState.Occasion(
                    text = action.text,
                    style = style
                )

            is ScoreboardAction.Var ->
                BadgeState.Var(
                    text = action.text,
                    style = style
                )
        }
    }
}
