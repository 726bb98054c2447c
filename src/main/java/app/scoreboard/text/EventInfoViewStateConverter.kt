/*
 * Builds the kick-off time, date and first-leg score text shown beside a scoreboard from an event,
 * a display style and a live flag. convert formats each value from the event and pairs the date
 * and first-leg texts with a visibility flag, then returns all of it in one
 * ScoreboardDateViewState. It keeps no state between calls beyond the injected context and
 * formatters.
 */
package app.scoreboard.text

import android.content.Context
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.sdk.extension.getCalendarDaysFromToday
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.helpers.DateFormatUtils
import app.ui.format.RelativeDateFormatter
import scoreboardui.ScoreboardStyle
import period.type.TextResourceIds
import match.outcome.ScoreFormatter
import scoreboard.viewstate.ScoreboardDateViewState
import state.LegacyVisibilityState

class EventInfoViewStateConverter(
    private val appContext: Context,
    private val dateFormatter: DateFormatUtils,
    private val eventDateFormatter: RelativeDateFormatter
) {

    fun convert(event: EventScoreboard, style: ScoreboardStyle, isLive: Boolean): ScoreboardDateViewState {
        // A missing event date gives an empty hour string rather than null, so the view state
        // always carries text.
        val hour = event.date?.let { dateFormatter.formatWithPattern(it, "HH':'mm") } ?: ""

        // Live events never show the date; otherwise it shows only when the event falls on a
        // calendar day other than today, e.g. tomorrow gives 1 day, so it is shown.
        val isShowDate = !isLive && (event.date?.let { it.getCalendarDaysFromToday() != 0 }).isTrue()
        val date = event.date?.let { eventDateFormatter.formatRelativeDate(it) }.orEmpty()
        val dateVisibilityState = LegacyVisibilityState(isShowDate, date)

        // The first-leg score is visible only in the Full style and when the event has one; its
        // text is still built for other styles but stays hidden.
        val isShowFirstLegScore = style == ScoreboardStyle.Full && event.firstLegScore != null
        val firstLegScore = event.firstLegScore?.let {
            // The score layout comes from a string resource, so the pattern is localized through
            // the app context.
            ScoreFormatter.format(it, appContext.getString(TextResourceIds.SCORE_FORMAT))
        }.orEmpty()
        val firstLegScoreVisibilityState = LegacyVisibilityState(isShowFirstLegScore, firstLegScore)

        return ScoreboardDateViewState(
            hour = hour,
            date = dateVisibilityState,
            firstLeg = firstLegScoreVisibilityState,
            scoreboardStyle = style
        )
    }
}
