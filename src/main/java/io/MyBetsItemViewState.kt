/*
 * Models one my-bets list item's display state in one of two shapes. Every part of Single has a
 * default, so a bare Single() is already a complete state. Multiple has no defaults and must be
 * given its header, its selection rows and its footer.
 */
package io

import com.jaldavex.feature.evtavio.ui.supersub.MyBetsSelectionSuperSubViewState
import com.jaldavex.tactics.separators.SeparatorType

sealed interface MyBetsItemViewState {

    /**
     * By default matchId is null, the separator is soft, and the market, report, footer and
     * super-sub message are their own default states.
     */
    data class Single(
        val matchId: Long? = null,
        val singleHeaderViewState: SingleHeaderViewState = SingleHeaderViewState(),
        val marketViewState: MarketViewState = MarketViewState.MyBetsViewState(),
        val reportViewState: BetReportViewState = BetReportViewState.SimpleBetReportViewState(),
        val footerViewState: SingleFooterViewState = SingleFooterViewState(),
        val separatorType: SeparatorType = SeparatorType.SOFT,
        val superSubMessageViewState: MyBetsSelectionSuperSubViewState = MyBetsSelectionSuperSubViewState(),
    ) : MyBetsItemViewState

    data class Multiple(
        val headerViewState: BetHeaderViewState,
        val selectionsItemsViewState: List<SelectionItemViewState>,
        val footerViewState: MultipleFooterViewState,
    ) : MyBetsItemViewState
}
