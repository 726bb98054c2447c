package com.jaldavex.match.ui.header

import app.factory.SportEnumConverter
import app.parse.findSportCode
import com.jaldavex.sdk.extension.isFalse
import com.jaldavex.sdk.extension.isTrue
import match.header.MatchHeaderDomain
import period.type.TextResourceIds
import resources.R
import state.StringResource

/**
 * Turns a match header into six header buttons. Visibility follows the rules in map; icon and text
 * colours depend only on whether the match is live.
 */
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

    fun map(
        matchHeaderDomain: MatchHeaderDomain,
        hasStats: Boolean,
    ): MatchPageHeaderButtonsViewState {
        // Sport support only gates the lineups button.
        val isSportEnabled = sportEnumConverter.isSupported(matchHeaderDomain.sportId.findSportCode())
        val betradarWidgetInfo = matchHeaderDomain.betradarWidgetInfo
        val isLive = matchHeaderDomain.live
        // Standings and statistics read the same statistics flag, but standings appear only when
        // the match is not live.
        val isStandingsVisible = betradarWidgetInfo?.statistics.isTrue() && !isLive
        val isImgArenaVisible = matchHeaderDomain.imgArenaInfo != null
        val hasNba = betradarWidgetInfo?.nbaPlayersWidget.isTrue() && isLive
        // hasStats comes from the caller, so Perform data alone is not enough to show players.
        val isPerformVisible = matchHeaderDomain.performInfos != null && isLive && hasStats
        val isLineupsVisible = matchHeaderDomain.inHouseWidgetInfo?.lineups.isTrue() && isSportEnabled
        val isLiveTvVisible = matchHeaderDomain.streaming.isTrue() && isLive
        // Requires streaming to be false, so the live score button never shows together with the
        // live TV button.
        val isLivescoreVisible =
            isLive && betradarWidgetInfo?.animatedScoreboard.isTrue() && matchHeaderDomain.streaming.isFalse()
        // Unlike standings, statistics ignore the live state, and either source is enough.
        val isStatsVisible = isImgArenaVisible || betradarWidgetInfo?.statistics.isTrue()
        // Both branches require isLive, so players never show outside live play.
        val isPlayersVisible = hasNba || isPerformVisible

        return MatchPageHeaderButtonsViewState(
            liveTvViewState = MatchPageHeaderButtonViewState(
                isVisible = isLiveTvVisible,
                labelRes = StringResource.Singular(TextResourceIds.liveTv),
                drawableRes = R.drawable.ic_live_tv_header,
                statusIconDrawableRes = resolveStatusIconRes(isLive),
                textColorRes = resolveTextColorRes(isLive),
            ),
            statisticsViewState = MatchPageHeaderButtonViewState(
                isVisible = isStatsVisible,
                labelRes = StringResource.Singular(TextResourceIds.statistics),
                drawableRes = R.drawable.ic_header_statistics,
                statusIconDrawableRes = resolveStatusIconRes(isLive),
                textColorRes = resolveTextColorRes(isLive),
            ),
            lineupsViewState = MatchPageHeaderButtonViewState(
                isVisible = isLineupsVisible,
                labelRes = StringResource.Singular(TextResourceIds.lineups),
                drawableRes = R.drawable.ic_lineup_header,
                statusIconDrawableRes = resolveStatusIconRes(isLive),
                textColorRes = resolveTextColorRes(isLive),
            ),
            standingsViewState = MatchPageHeaderButtonViewState(
                isVisible = isStandingsVisible,
                labelRes = StringResource.Singular(TextResourceIds.standings),
                drawableRes = R.drawable.ic_standings,
                statusIconDrawableRes = resolveStatusIconRes(isLive),
                textColorRes = resolveTextColorRes(isLive),
            ),
            playersViewState = MatchPageHeaderButtonViewState(
                isVisible = isPlayersVisible,
                labelRes = StringResource.Singular(TextResourceIds.players),
                drawableRes = R.drawable.ic_player_chart,
                statusIconDrawableRes = resolveStatusIconRes(isLive),
                textColorRes = resolveTextColorRes(isLive),
            ),
            liveScoreViewState = MatchPageHeaderButtonViewState(
                isVisible = isLivescoreVisible,
                labelRes = StringResource.Singular(TextResourceIds.liveScore),
                drawableRes = R.drawable.ic_live_score,
                statusIconDrawableRes = resolveStatusIconRes(isLive),
                textColorRes = resolveTextColorRes(isLive),
            ),
            separatorColor = if (isLive) R.color.Background7 else R.color.Heading1,
        ).withLeftDrawableSpace()
    }
}
