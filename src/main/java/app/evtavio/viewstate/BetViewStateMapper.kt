/*
 * Assembles the header view state for a bet item by combining several pieces. These are a type
 * label, a live flag, per-selection status icons from SelectionResultViewStateConverter, and the
 * result tag from BetReportTagMapper. The expanded flag is copied from the user UI state. Share
 * and copy visibility are derived from the read-only flag and whether the bet is still unsettled.
 */
package app.evtavio.viewstate

import android.content.Context
import app.bet.report.BetItem
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.evtavio.R
import com.jaldavex.sdk.extension.capitalizeFirst
import io.BetHeaderViewState
import io.UserItemUiState

class BetViewStateMapper(
    appContext: Context,
    betResultTagViewStateConverter: BetReportTagMapper,
    selectionStatusIconConverter: SelectionResultViewStateConverter
) {
    private val context: Context = appContext
    private val betResultTagMapper = betResultTagViewStateConverter
    private val selectionStatusIconMapper = selectionStatusIconConverter

    fun createBetViewState(
        bet: BetItem,
        userUiState: UserItemUiState,
        isReadOnly: Boolean,
        canCopyBet: Boolean
    ): BetHeaderViewState {
        // Only single bets can be live; multiple and system bets always report isLive = false.
        val isBetLive = bet is BetItem.SingleBet && bet.isLive

        // Single bets get a fixed label. Multiple and system bets format their selection count
        // into one shared string, so a 3-selection system bet and a 3-selection multiple get the
        // same header text.
        val betTypeLabel = when (bet) {
            is BetItem.SingleBet -> context.getString(R.string.evtavio_single_bet)
            is BetItem.MultipleBet -> String.format(context.getString(R.string.evtavio_bet_selection_count), bet.selections.size)
            is BetItem.SystemBet -> String.format(context.getString(R.string.evtavio_bet_selection_count), bet.selections.size)
        }.lowercase().capitalizeFirst()

        val betResult = betResultTagMapper.createViewState(bet.report)

        // Single bets get an empty icon list. For the other types there is one status per
        // selection, in selection order, each also given isReadOnly.
        val statuses = when (bet) {
            is BetItem.MultipleBet -> bet.selections.map {
                selectionStatusIconMapper.toViewState(
                    it,
                    isReadOnly
                )
            }
            is BetItem.SystemBet -> bet.selections.map {
                selectionStatusIconMapper.toViewState(
                    it,
                    isReadOnly
                )
            }
            is BetItem.SingleBet -> emptyList()
        }

        // Share requires a writable view and a NotSet (unsettled) result. Copy needs both of those
        // plus canCopyBet, so copy is never visible when share is hidden.
        return BetHeaderViewState(
            isLive = isBetLive,
            headerText = betTypeLabel,
            statusSelections = statuses,
            isExpanded = userUiState.isExpanded,
            betResultTagViewState = betResult,
            shareButtonVisible = !isReadOnly && bet.report.result is BetResult.NotSet,
            copyBetVisible = !isReadOnly && bet.report.result is BetResult.NotSet && canCopyBet,
        )
    }
}
