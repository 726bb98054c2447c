/*
 * Builds the view state for one bet selection by handing its parts to injected mappers. The
 * scoreboard, the market row and the super-sub banner each come from a different collaborator.
 * This class only sets the flags and chooses which market mapper runs.
 */
package app.evtavio.viewstate

import app.bet.report.DorroTia
import app.parse.MatchStatus
import com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardViewStateFactory
import com.jaldavex.feature.evtavio.ui.supersub.SuperSubBannerMapper
import io.SelectionItemViewState

class SelectionViewStateConverter(
    private val scoreboardViewStateConverter: MyBetsScoreboardViewStateFactory,
    private val myBetsSelectionSuperSubConverter: SuperSubBannerMapper,
    private val marketViewStateConverter: DorroTiaMapper2,
    private val marketBuilderViewStateConverter: DorroTiaMapper,
) {

    /**
     * Selections with combo sub-selections go through DorroTiaMapper and all others through
     * DorroTiaMapper2. Both are told this is not a single bet and to keep odds visible.
     */
    fun toViewState(
        selection: DorroTia,
        showCountryIcon: Boolean,
        showCompetitionName: Boolean,
    ): SelectionItemViewState {

        // matchId is null once the match has Ended. showCompetitionName feeds the scoreboard's
        // shareScreen flag, and showCountryIcon feeds the market mappers' mission flags.
        return SelectionItemViewState(
            matchId = if (selection.matchStatus != MatchStatus.Ended)
                selection.selectionInfos.matchId else null,
            myBetsScoreboardViewState = scoreboardViewStateConverter.toViewState(
                scoreboard = selection.scoreboard,
                shareScreen = showCompetitionName
            ),
            marketViewState = if (selection.comboSelections.isEmpty()) marketViewStateConverter.mapSelection(
                selection = selection,
                showVoidState = true,
                missionEnabled = showCountryIcon,
                isSimpleBet = false,
                hideOdds = false,
            ) else marketBuilderViewStateConverter.createSelectionViewState(
                selection = selection,
                hasMissionEligibility = showCountryIcon,
                isSingleBet = false,
                hideOdds = false,
            ),
            superSubMessageViewState = myBetsSelectionSuperSubConverter.toState(selection.superSubSelectionInfo),
        )
    }
}
