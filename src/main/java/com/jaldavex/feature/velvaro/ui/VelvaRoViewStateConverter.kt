/*
 * Builds a VelvaRoViewState from a VelvaRo. The scoreboard, timer and odds parts are delegated to
 * the three injected converters, while each selection info is mapped here directly. velvaRo.isLive
 * is copied both onto the card and onto every selection, so all of them share the same live
 * styling. The odds label comes from a string resource resolved through appContext.
 */
package com.jaldavex.feature.velvaro.ui

import android.content.Context
import app.match.DurationType
import app.odds.OddsViewStateConverter
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.scoreboard.text.ScoreboardViewStateMapper as ScoreboardViewStateConverter
import com.jaldavex.sdk.extension.mapIndexedIsLast
import com.jaldavex.tactics.odds.OddsAlignment
import period.type.ScoreboardStyle2
import period.type.TimerSize
import scoreboard.viewstate.TimerViewState
import velvaro.VelvaRo

/**
 * Maps a VelvaRo to its view state. Only the final selection is flagged isLast.
 * hasTwoSelections is true only for exactly two selections.
 */
class VelvaRoViewStateConverter(
    private val appContext: Context,
    private val scoreboardViewStateConverter: ScoreboardViewStateConverter,
    private val scoreboardTimerViewStateConverter: ScoreboardTimerViewStateConverter,
    private val bettingOddsViewStateConverter: OddsViewStateConverter
) {
    /**
     * Each call returns a new state. The index is shown one-based, so index 0 gives "#1" and index
     * 4 gives "#5". defaultOdds, which may be null, is forwarded as previousOdds. The odds are
     * always built as enabled, not suspended, centered and not selected.
     */
    fun create(
        velvaRo: VelvaRo,
        defaultOdds: Double?,
        index: Int,
        isOutcomeFeatureActive: Boolean,
        isLuxuryDesign: Boolean,
        isFromMatchPage: Boolean = false
    ) = VelvaRoViewState(
        eventId = velvaRo.matchId,
        itemIndex = "#${index.inc()}",
        scoreboardViewState = scoreboardViewStateConverter.toViewState(
            scoreboard = velvaRo.scoreboard,
            style = ScoreboardStyle2.Light,
            false
        ),
        timerViewState = velvaRo.scoreboard.data?.timer?.let {
            // A timer state is built only when both the scoreboard data and its timer are
            // non-null. Otherwise TimerViewState.NoTimer is used, so a scoreboard without a timer
            // still maps.
            scoreboardTimerViewStateConverter.toTimerViewState(
                scoreboardTimer = it,
                timerType = DurationType.Short,
                timerStyle = TimerSize.Default
            )
        } ?: TimerViewState.NoTimer,
        selectionsViewState = VelvaRoSelectionsViewState(
            selectionsViewStates = velvaRo
                .selectionsInfos
                .mapIndexedIsLast { isLast, selection ->
                    VelvaRoSelectionViewState(
                        id = selection.selectionId,
                        selectionName = selection.selectionName,
                        marketName = selection.marketName,
                        isLast = isLast,
                        isLive = velvaRo.isLive
                    )
                },
            oddsViewState = bettingOddsViewStateConverter.toViewState(
                odds = velvaRo.computedOdds,
                previousOdds = defaultOdds,
                name = appContext.getString(VelvaRoStringIds.resourceId),
                disabled = false,
                suspended = false,
                position = OddsAlignment.CENTER,
                selected = false
            ),
            velvaRoId = velvaRo.id
        ),
        isFromMatchPage = isFromMatchPage,
        hasTwoSelections = velvaRo.selectionsInfos.size == 2,
        isLive = velvaRo.isLive
    )
}
