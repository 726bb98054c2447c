package com.jaldavex.feature.velvaro.ui

import android.content.Context
import app.match.DurationType
import app.odds.OddsViewStateConverter
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.scoreboard.text.ScoreboardViewStateConverter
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
     * index is zero-based and shown one-based, so index 0 becomes "#1". isFromMatchPage defaults
     * to false for list callers.
     */
    fun create(
        velvaRo: VelvaRo,
        defaultOdds: Double?,
        index: Int,
        isOutcomeFeatureActive: Boolean,
        isLuxuryDesign: Boolean,
        isFromMatchPage: Boolean = false
    ) = VelvaRoViewState(
        eventId = velvaRo.scoreboard.id.value,
        itemIndex = "#${index.inc()}",
        scoreboardViewState = scoreboardViewStateConverter.toViewState(
            scoreboard = velvaRo.scoreboard,
            style = ScoreboardStyle2.Light,
            false
        ),
        timerViewState = velvaRo.scoreboard.period?.timer?.let {
            // A scoreboard with no period or no timer yields TimerViewState.NoTimer rather than
            // null, so the view state always holds a timer value.
            scoreboardTimerViewStateConverter.toTimerViewState(
                timer = it,
                durationType = DurationType.Short,
                timerSize = TimerSize.Default
            )
        } ?: TimerViewState.NoTimer,
        selectionsViewState = VelvaRoSelectionsViewState(
            selectionsViewStates = velvaRo
                .selectionsInfos
                .mapIndexedIsLast { isLast, selection ->
                    VelvaRoSelectionViewState(
                        selectionId = selection.selectionId,
                        name = selection.selectionName,
                        marketName = selection.marketName,
                        isLast = isLast,
                        isLive = velvaRo.isLive
                    )
                },
            oddsViewState = bettingOddsViewStateConverter.toViewState(
                combiOdds = velvaRo.computedOdds,
                defaultOdds = defaultOdds,
                label = appContext.getString(VelvaRoStringIds.resourceId),
                isOutComeFeatureActive = isOutcomeFeatureActive,
                applyRefactoredColors = false,
                oddsAlignment = OddsAlignment.CENTER,
                isLuxuryDesign = isLuxuryDesign,
                isCondensed = false
            ),
            velvaRoId = velvaRo.combiId
        ),
        isFromMatchPage = isFromMatchPage,
        hasTwoSelections = velvaRo.selectionsInfos.size == 2,
        isLive = velvaRo.isLive
    )
}
