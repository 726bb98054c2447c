/*
 * Shows the single-bet slip: a scrolling list of swipeable single cards, each optionally followed
 * by its message banner, then the safebet eligibility block when it is visible, and the footer.
 * Two view models feed it: the presenter supplies the cards and the footer, and the slip-wide view
 * model supplies the focus flags handed to every card. Every action from swipes, cards, banners
 * and the footer is mapped onto BetSlipSingleAction and sent to the presenter's onAction.
 */
package com.jaldavex.feature.galsavex.ui.single

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import app.cardmessage.CardMessagePosition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.BetSlipViewState
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooter
import com.jaldavex.feature.galsavex.ui.footer.FooterAction
import com.jaldavex.feature.galsavex.ui.swipe.BetSlipSwipe
import com.jaldavex.feature.galsavex.ui.swipe.BetSlipSwipeAction
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibility

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.cardBorder
import app.bet.types.UserSource

/**
 * Collects both view models' states and hands the presenter's onAction down as the only action
 * sink.
 */
@Composable
fun BetSlipSingleComponent(
    viewModel: SingleJalveDorPresenter,
    betSlipViewModel: BetSlipViewModel,
    resetSwipe: State<Boolean>,
) {
    val betSlipViewState by betSlipViewModel.viewStatesAsState()
    val viewState by viewModel.viewStatesAsState()

    BetSlipSingle(
        viewState = viewState,
        resetSwipe = resetSwipe,
        betSlipViewState = betSlipViewState,
        onAction = viewModel::onAction,
    )
}

/**
 * Stateless layout; the list state and coroutine scope are remembered here so that a focused card
 * can be scrolled into view.
 */
@Composable
private fun BetSlipSingle(
    viewState: BetSlipSingleViewState,
    resetSwipe: State<Boolean>,
    betSlipViewState: BetSlipViewState,
    onAction: (BetSlipSingleAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    Column(modifier = modifier.fillMaxWidth()) {
        LazyColumn(
            modifier = Modifier.weight(1f).withTestTag("GalsaVexSingleList"),
            state = listState,
            contentPadding = PaddingValues(Spacing.Small.value, Spacing.Medium.value),
            verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        ) {
            // Keys are the card id with a prefix, so a card keeps its composition and stake field
            // when others are removed above it; LazyColumn rejects duplicate keys, so card ids
            // must be unique.
            itemsIndexed(
                items = viewState.cards,
                key = { _, item -> "single-${item.id}" },
            ) { index, item ->
                BetSlipSwipe(
                    modifier = Modifier.zIndex(1f),
                    resetSwipe = resetSwipe.value,
                    onAction = { action ->
                        if (action is BetSlipSwipeAction.BetSlipSwipeDismiss) {
                            // Only a dismiss swipe removes the card, tagged USER_SWIPE; other
                            // swipe actions are ignored.
                            onAction(BetSlipSingleAction.RemoveSelection(item.id, UserSource.USER_SWIPE))
                        }
                    },
                ) {
                    BetSlipSingleCard(
                        item,
                        betSlipViewState.clearFocus,
                        betSlipViewState.requestFocus,
                        { action ->
                            if (action is BetSlipSingleAction.StakeFocused) {
                                // Let the layout settle before bringing the card into view
                                coroutineScope.launch {
                                    // The index is the card's position at composition; after 300
                                    // ms the list animates until that item sits at the top.
                                    delay(300L)
                                    listState.animateScrollToItem(index)
                                }
                            }
                            // Every card action, StakeFocused included, is still forwarded after
                            // the scroll is launched.
                            onAction(action)
                        },
                        Modifier
                            .border(1.dp, MaterialTheme.colors.cardBorder, RoundedCornerShape(ExtendedSpacing.Large.value))
                            .withTestTag("GalsaVexSingleCard"),
                    )
                }
                // The banner shows only for a visible message whose position is NONE; it slides
                // down from above its own height after a 500 ms delay over 500 ms, and slides back
                // up over 500 ms with no delay.
                this@Column.AnimatedVisibility(
                    visible = item.cardMessageViewState.visible && item.cardMessagePosition == CardMessagePosition.NONE,
                    enter = slideInVertically(tween(500, 500, FastOutSlowInEasing)) { -it },
                    exit = slideOutVertically(tween(500, easing = FastOutSlowInEasing)) { -it },
                ) {
                    // Closing only reports CloseBanner; the banner goes away once the presenter's
                    // state sets the message's visible flag to false.
                    BetSlipSingleBanner(
                        item,
                        { onAction(BetSlipSingleAction.LinkClicked(it)) },
                        { onAction(BetSlipSingleAction.CloseBanner) },
                    )
                }
            }
        }
        // Shown between the list and the footer only while its state is visible.
        if (viewState.safebetEligibilityViewState.isVisible) {
            SafebetEligibility(viewState.safebetEligibilityViewState)
        }
        // Stake and template changes are deliberately dropped here. Only bet, option toggles, info
        // and the keyboard attachment reach the presenter.
        BetSlipFooter(
            viewState.footerViewState,
            false,
            { action ->
                when (action) {
                    // Footer actions are renamed for this slip: Bet becomes Validate and
                    // TaxIconClick becomes InfoClicked.
                    FooterAction.Bet -> onAction(BetSlipSingleAction.Validate)
                    is FooterAction.StakeChange -> Unit
                    is FooterAction.SwitchChange -> onAction(BetSlipSingleAction.OptionToggled(action.checked))
                    FooterAction.TaxIconClick -> onAction(BetSlipSingleAction.InfoClicked)
                    is FooterAction.AttachCustomKeyboard -> onAction(BetSlipSingleAction.AttachCustomKeyboard(action.view))
                    is FooterAction.TemplateChange -> Unit
                }
            },
            Modifier.fillMaxWidth(),
        )
    }
}
