/*
 * Renders the bet list with pull to refresh, paging and a back to top button. One LazyListState is
 * shared by the paging effect, the scroll-to-index effect, the back to top connection and the
 * button click. Scroll reports, refresh pulls and every card interaction become MyBetsActions sent
 * through onAction. The list shows either two loading placeholders or one card per item, then an
 * optional next-page placeholder and a fixed footer.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.scroll.PagingEffect
import com.jaldavex.compose.widget.list.BackToTopButton
import com.jaldavex.compose.widget.list.PullRefreshIndicator
import com.jaldavex.compose.widget.list.rememberBackToTopScrollConnection
import com.jaldavex.evtavio.ui.view.MyBetsSingleView
import com.jaldavex.evtavio.ui.view.MyBetsLoadingView
import com.jaldavex.evtavio.ui.view.MyBetsMultipleView
import io.MyBetsItemViewState
import io.MyBetsViewState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongMethod")
@Composable
internal fun MyBetsListComponent(
    viewState: MyBetsViewState,
    onAction: (MyBetsAction) -> Unit
) {
    // The state is remembered so the scroll position survives recomposition. It is the one state
    // that every effect and control below reads or drives.
    val listState = rememberLazyListState()
    // Each ScrollData the paging effect reports is forwarded unchanged as a Scroll action, so the
    // handler decides when to load more.
    PagingEffect(listState = listState) {
        onAction(MyBetsAction.Scroll(it))
    }

    // The effect is keyed on scrollToIndex, so it restarts only when the value changes. Null does
    // nothing. Requesting the same index twice in a row does not scroll again, because the key is
    // unchanged.
    LaunchedEffect(viewState.scrollToIndex) {
        viewState.scrollToIndex?.let { listState.animateScrollToItem(index = it) }
    }

    // The indicator follows viewState.isRefreshing. After a pull sends Refresh, it keeps showing
    // until a new state sets isRefreshing to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.isRefreshing,
        onRefresh = { onAction(MyBetsAction.Refresh) }
    )

    // This is a shared visibility flag. The scroll connection receives it, the button reads it,
    // and the click handler sets it back to false.
    val buttonVisible = remember { mutableStateOf(false) }
    val backToTopConnection = rememberBackToTopScrollConnection(
        0,
        listState,
        buttonVisible
    )
    val coroutineScope = rememberCoroutineScope()

    // pullRefresh and the back to top connection both sit on the Box, so both receive the
    // LazyColumn's nested scroll events.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pullRefresh(pullRefreshState)
            .nestedScroll(backToTopConnection),
    ) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(ExtendedSpacing.Small.dp),
            verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
        ) {
            // During the first load, two placeholders replace the bets. Their keys, loading-0 and
            // loading-1, differ from the loading and footer keys, because keys in one LazyColumn
            // must be unique.
            if (viewState.isLoadingVisible) {
                // Loading view
                repeat(2) {
                    item(key = "loading-$it") {
                        MyBetsLoadingView()
                    }
                }
            } else {
                // Items have no key, so Compose tracks them by position, and the index is unused.
                // An item whose viewState is neither Single nor Multiple renders nothing.
                itemsIndexed(
                    items = viewState.itemsData
                ) { _, bet ->
                    when (bet.viewState) {
                        is MyBetsItemViewState.Single -> {
                            // Share, edit, info, copy and reference actions carry the bet id.
                            // Cashout and Cancel carry the card's cashoutButtonViewState, read
                            // from reportViewState.
                            MyBetsSingleView(
                                state = bet.viewState,
                                modifier = Modifier.withTestTag("EvtaVioSingleCard"),
                                onShareClick = { onAction(MyBetsAction.Share(bet.id)) },
                                onCashoutClick = { onAction(MyBetsAction.Cashout(bet.viewState.reportViewState.cashoutButtonViewState)) },
                                onEditBetClick = { onAction(MyBetsAction.EditBet(bet.id)) },
                                onInfoClick = { onAction(MyBetsAction.Info(bet.id)) },
                                onCancelClick = { onAction(MyBetsAction.Cancel(bet.viewState.reportViewState.cashoutButtonViewState)) },
                                onCopyBetClick = { onAction(MyBetsAction.Copy(bet.id)) },
                                onReferenceLongClick = { onAction(MyBetsAction.Reference(bet.id)) },
                                onSelectionClick = { matchId ->
                                    onAction(MyBetsAction.ItemClick(matchId))
                                }
                            )
                        }

                        is MyBetsItemViewState.Multiple -> {
                            // A multiple card reads its cashout state from
                            // footerViewState.reportViewState. Its freebet explanation sends Info,
                            // and expanding it sends Toggle, both with the bet id.
                            MyBetsMultipleView(
                                state = bet.viewState,
                                modifier = Modifier.withTestTag("EvtaVioMultipleCard"),
                                onShareClick = { onAction(MyBetsAction.Share(bet.id)) },
                                onCashoutClick = { onAction(MyBetsAction.Cashout(bet.viewState.footerViewState.reportViewState.cashoutButtonViewState)) },
                                onEditBetClick = { onAction(MyBetsAction.EditBet(bet.id)) },
                                onFreebetExplanationClick = { onAction(MyBetsAction.Info(bet.id)) },
                                onCancelClick = { onAction(MyBetsAction.Cancel(bet.viewState.footerViewState.reportViewState.cashoutButtonViewState)) },
                                onExpandClick = { onAction(MyBetsAction.Toggle(bet.id)) },
                                onCopyBetClick = { onAction(MyBetsAction.Copy(bet.id)) },
                                onReferenceLongClick = { onAction(MyBetsAction.Reference(bet.id)) },
                                onSelectionClick = { matchId ->
                                    onAction(MyBetsAction.ItemClick(matchId))
                                }
                            )
                        }

                        else -> {}
                    }

                }
            }
            // This placeholder is appended after the bets while the next page loads, so it appears
            // below the last card.
            if (viewState.isLoadingNext) {
                // Loading view
                item(key = "loading") {
                    MyBetsLoadingView()
                }
            }
            // Add footer
            item(key = "footer") {
                // padding(36.dp) on an empty Spacer applies to every side, which gives a blank
                // area 72 dp tall after the last item.
                Spacer(modifier = Modifier.padding(36.dp))
            }
        }
        // The indicator is aligned to the top of the Box and is drawn over the list because it is
        // emitted after it.
        PullRefreshIndicator(
            refreshing = viewState.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
        // The bottom padding is 72 dp when isAlriTorVisible is true and the Small spacing
        // otherwise, so the button sits higher in the first case.
        BackToTopButton(
            modifier = Modifier
                .padding(bottom = if (viewState.isAlriTorVisible) 72.dp else ExtendedSpacing.Small.dp)
                .align(Alignment.BottomCenter),
            visible = buttonVisible.value,
            onClick = {
                coroutineScope.launch {
                    // The flag is cleared before scrolling so the button hides at once. Otherwise
                    // it would stay until animateScrollToItem, which suspends, reaches item 0.
                    buttonVisible.value = false
                    listState.animateScrollToItem(0)
                }
            })
    }
}
