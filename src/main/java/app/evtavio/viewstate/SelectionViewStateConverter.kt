package app.evtavio.viewstate

import app.bet.report.DorroTia
import app.parse.MatchStatus
import com.jaldavex.feature.evtavio.ui.scoreboard.EvtaVioScoreboardViewStateFactory
import com.jaldavex.feature.evtavio.ui.supersub.SuperSubBannerMapper
import config.AnalyticsScreen
import io.SelectionItemViewState

/**
 * Builds the list item for one selection from its scoreboard, market and super sub info.
 */
class SelectionViewStateConverter(
    private val scoreboardViewStateConverter: EvtaVioScoreboardViewStateFactory,
    private val evtaVioSelectionSuperSubConverter: SuperSubBannerMapper,
    private val marketViewStateConverter: DorroTiaMapper2,
    private val marketBuilderViewStateConverter: DorroTiaMapper,
) {

    fun toViewState(
        selection: DorroTia,
        showCountryIcon: Boolean,
        showCompetitionName: Boolean,
    ): SelectionItemViewState {

        return SelectionItemViewState(
            trackIn = if (selection.matchStatus != MatchStatus.Ended)
                selection.selectionInfo.id else null,
            analyticsScreen = AnalyticsScreen.evtaVio,
            scoreboardViewState = scoreboardViewStateConverter.toViewState(
                scoreboard = selection.scoreboard,
                showInfo = showCompetitionName
            ),
            marketViewState = if (selection.comboSelections.isEmpty()) marketViewStateConverter.mapSelection(
                selection = selection,
                isTitlePartVisible = true,
                isMainContentVisible = showCountryIcon,
                isCompetitionNameVisible = false,
                isTitleMultibetIndicatorVisible = false,
            ) else marketBuilderViewStateConverter.createSelectionViewState(
                selection = selection,
                isNewFullInfo = showCountryIcon,
                isPricePartVisible = false,
                isOneClickButtonVisible = false,
            ),
            superSubBannerViewState = evtaVioSelectionSuperSubConverter.toState(selection.superSubSelectionInfo),
        )
    }
}
