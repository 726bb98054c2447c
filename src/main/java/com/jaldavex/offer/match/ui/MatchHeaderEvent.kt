/*
 * Lists the one-time effects the match header sends; MatchFragment turns each one it handles into
 * navigation, a sheet, a scroll, or a stream or scoreboard change.
 */
package com.jaldavex.offer.match.ui

import app.message.transientmessage.TransientAppMessage
import app.theme.WidgetConfiguration
import commonui.LoadingTarget
import app.ranking.RankingMode

/**
 * One-time effects of the match header: what the match page shows or opens next.
 */
sealed class MatchHeaderEvent {
    data object LoginRequired : MatchHeaderEvent()

    /**
     * MatchFragment forces landscape on this event and does not read its target.
     */
    data class ShowStatisticsLoading(val target: LoadingTarget) : MatchHeaderEvent()

    /**
     * MatchFragment releases the forced orientation, then sets up the match stream; RetryStreaming
     * sets it up without touching the orientation.
     */
    data class ShowStreamingLoading(val target: LoadingTarget) : MatchHeaderEvent()

    data class OpenStreaming(val eventId: Long, val competitionId: Long) : MatchHeaderEvent()

    data object RetryStreaming : MatchHeaderEvent()

    data class ShowTransientMessage(val message: TransientAppMessage) : MatchHeaderEvent()

    data class ShowSuperSubOnboarding(val eventId: Long) : MatchHeaderEvent()

    data class ShowSuperSubTooltip(val superSubDuration: Int) : MatchHeaderEvent()

    data class LoadAnimatedScoreboard(
        val betradarId: String,
        val eventType: RankingMode,
        val betradarSportId: String
    ) : MatchHeaderEvent()

    data object ScrollToTop : MatchHeaderEvent()

    data class OpenWidget(val widgetConfiguration: WidgetConfiguration) : MatchHeaderEvent()

    data object ScoreboardSelected : MatchHeaderEvent()
}
