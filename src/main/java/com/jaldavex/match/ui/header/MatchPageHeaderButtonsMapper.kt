/*
 * Turns a match header domain object into the view state for six header buttons. Each button's
 * visibility comes from a boolean derived from the widget infos, the streaming flag, the live
 * status and the hasStats argument. Every button shares an icon tint and a text colour chosen by
 * isLive. The result passes through withLeftDrawableSpace, so hasSpaceForLeftDrawable reflects the
 * final visibility count.
 */
package com.jaldavex.match.ui.header

import app.factory.SportEnumConverter
import app.parse.findSportCode
import com.jaldavex.sdk.extension.isFalse
import com.jaldavex.sdk.extension.isTrue
import match.header.MatchHeaderDomain
import period.type.TextResourceIds
import resources.R
import state.StringResource

class MatchPageHeaderButtonsMapper(
    private val sportEnumConverter: SportEnumConverter,
) {

    private fun resolveStatusIconRes(isLive: Boolean) = if (isLive) {
        R.color.ic_button_icon_live
    } else {
        R.color.ic_button_icon_outrights
    }

    private fun resolveTextColorRes(isLive: Boolean) = if (isLive) {
        R.color.Heading7
    } else {
        R.color.Text1
    }

    /**
     * hasStats feeds only the players button, through the Perform condition; no other button reads
     * it.
     */
    fun map(
        matchHeaderDomain: MatchHeaderDomain,
        hasStats: Boolean,
    ): MatchPageHeaderButtonsViewState {
        // Lineups also need the sport code from sportId to be supported by the converter.
        val isSportEnabled = sportEnumConverter.isSupported(matchHeaderDomain.sportId.findSportCode())
        val betradarWidgetInfo = matchHeaderDomain.betradarWidgetInfo
        val isLive = matchHeaderDomain.isLive
        // Standings and statistics read the same hasStatistics flag, but standings are hidden once
        // the match is live, while statistics stay visible.
        val isStandingsVisible = betradarWidgetInfo?.hasStatistics.isTrue() && !isLive
        val isImgArenaVisible = matchHeaderDomain.imgArenaInfo != null
        // Players show either for a live NBA players widget or for a live match with Perform info
        // and stats.
        val hasNba = betradarWidgetInfo?.hasNbaPlayersWidget.isTrue() && isLive
        val isPerformVisible = matchHeaderDomain.performInfos != null && isLive && hasStats
        val isLineupsVisible = matchHeaderDomain.inHouseWidgetInfo?.lineUpWidgetAvailable.isTrue() && isSportEnabled
        val isLiveTvVisible = matchHeaderDomain.hasStreaming.isTrue() && isLive
        // Live score is gated on hasStreaming.isFalse(), while live TV needs isTrue(), so a
        // streamed live match gets the TV button instead.
        val isLivescoreVisible =
            isLive && betradarWidgetInfo?.hasAnimatedScoreboard.isTrue() && matchHeaderDomain.hasStreaming.isFalse()
        // IMG Arena info alone enables statistics, whatever the live status.
        val isStatsVisible = isImgArenaVisible || betradarWidgetInfo?.hasStatistics.isTrue()
        val isPlayersVisible = hasNba || isPerformVisible

        // For a non-live match, every button gets the outrights tint and Text1 text, and the
        // separator uses Heading1, the same as the view state default.
        return MatchPageHeaderButtonsViewState(
            liveTvViewState = MatchPageHeaderButtonViewState(
                isVisible = isLiveTvVisible,
                text = StringResource.Singular(TextResourceIds.liveTv),
                buttonIcon = R.drawable.ic_live_tv_header,
                iconTint = resolveStatusIconRes(isLive),
                textColor = resolveTextColorRes(isLive),
            ),
            statisticsViewState = MatchPageHeaderButtonViewState(
                isVisible = isStatsVisible,
                text = StringResource.Singular(TextResourceIds.statistics),
                buttonIcon = R.drawable.ic_header_statistics,
                iconTint = resolveStatusIconRes(isLive),
                textColor = resolveTextColorRes(isLive),
            ),
            lineupsViewState = MatchPageHeaderButtonViewState(
                isVisible = isLineupsVisible,
                text = StringResource.Singular(TextResourceIds.lineups),
                buttonIcon = R.drawable.ic_lineup_header,
                iconTint = resolveStatusIconRes(isLive),
                textColor = resolveTextColorRes(isLive),
            ),
            standingsViewState = MatchPageHeaderButtonViewState(
                isVisible = isStandingsVisible,
                text = StringResource.Singular(TextResourceIds.standings),
                buttonIcon = R.drawable.ic_standings,
                iconTint = resolveStatusIconRes(isLive),
                textColor = resolveTextColorRes(isLive),
            ),
            playersViewState = MatchPageHeaderButtonViewState(
                isVisible = isPlayersVisible,
                text = StringResource.Singular(TextResourceIds.players),
                buttonIcon = R.drawable.ic_player_chart,
                iconTint = resolveStatusIconRes(isLive),
                textColor = resolveTextColorRes(isLive),
            ),
            liveScoreViewState = MatchPageHeaderButtonViewState(
                isVisible = isLivescoreVisible,
                text = StringResource.Singular(TextResourceIds.liveScore),
                buttonIcon = R.drawable.ic_live_score,
                iconTint = resolveStatusIconRes(isLive),
                textColor = resolveTextColorRes(isLive),
            ),
            separatorColor = if (isLive) R.color.Background7 else R.color.Heading1,
        ).withLeftDrawableSpace()
    }
}
