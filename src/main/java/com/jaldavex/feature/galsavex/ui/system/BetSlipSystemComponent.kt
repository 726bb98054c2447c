/*
 * Lays out the system bet tab as a scrolling list of swipeable selection cards above the stake
 * footer, fed by SystemBetPresenter state. BetSlipSystemComponent collects the states of the
 * presenter and of the parent BetSlipViewModel and hands them to the private BetSlipSystem.
 * BetSlipSystem turns card swipes and footer events into BetSlipSystemAction values and sends them
 * to the presenter's handleAction.
 */
package com.jaldavex.feature.galsavex.ui.system

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.bet.types.UserSource
import theme.ExtendedSpacing
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooter
import com.jaldavex.feature.galsavex.ui.footer.FooterAction
import com.jaldavex.feature.galsavex.ui.swipe.BetSlipSwipe
import com.jaldavex.feature.galsavex.ui.swipe.BetSlipSwipeAction

@Composable
private fun BetSlipSystem(
    viewState: BetSlipSystemViewState,
    resetSwipe: State<Boolean>,
    clearFocus: Boolean,
    onAction: (BetSlipSystemAction) -> Unit,
) {
    // The list is weighted and the footer is not, so the footer is measured first at its natural
    // height and the list fills the space left above it.
    Column(modifier = Modifier.fillMaxWidth()) {
        LazyColumn(
            modifier = Modifier.weight(weight = 1f),
            contentPadding = PaddingValues(
                horizontal = ExtendedSpacing.Small.dp,
                vertical = ExtendedSpacing.Medium.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
        ) {
            // Keys tie each item's swipe and composition state to its card id across removals and
            // reorders. Ids must be unique within the list, because LazyColumn rejects duplicate
            // keys. The swipe callback is remembered with onAction and card as keys, so it is
            // rebuilt only when one of them changes.
            items(
                items = viewState.cards,
                key = { "system-${it.id}" },
                contentType = { null },
            ) { card ->
                BetSlipSwipe(
                    resetSwipe = resetSwipe.value,
                    onAction = remember(onAction, card) {
                        { action ->
                            when (action) {
                                is BetSlipSwipeAction.BetSlipSwipeDismiss -> {
                                    // A finished swipe-away deletes the card with source
                                    // USER_SWIPE; any other swipe action is ignored.
                                    onAction.invoke(
                                        BetSlipSystemAction.Delete(
                                            id = card.id,
                                            unselectedBetActionType = UserSource.USER_SWIPE,
                                        ),
                                    )
                                }

                                else -> {}
                            }
                        }
                    },
                ) {
                    // The card gets the raw onAction, so its delete button reaches the presenter
                    // directly with source USER.
                    BetSlipSystemCard(
                        viewState = card,
                        onAction = onAction,
                    )
                }
            }
        }


        // The footer callback is remembered per onAction, and each FooterAction maps to one
        // BetSlipSystemAction carrying the same value.
        BetSlipFooter(
            viewState = viewState.footerViewState,
            clearFocus = clearFocus,
            onFooterAction = remember(onAction) {
                { action ->
                    when (action) {
                        is FooterAction.AttachCustomKeyboard -> onAction.invoke(
                            BetSlipSystemAction.AttachCustomKeyboard(
                                view = action.view,
                            ),
                        )

                        FooterAction.Bet -> onAction.invoke(
                            BetSlipSystemAction.Dismiss,
                        )

                        is FooterAction.StakeChange -> onAction.invoke(
                            BetSlipSystemAction.StakeChange(
                                stake = action.stake,
                            ),
                        )

                        is FooterAction.SwitchChange -> onAction.invoke(
                            BetSlipSystemAction.SwitchChange(
                                checked = action.checked,
                            ),
                        )

                        FooterAction.TaxIconClick -> onAction.invoke(
                            BetSlipSystemAction.Reset,
                        )

                        is FooterAction.TemplateChange -> onAction.invoke(
                            BetSlipSystemAction.TemplateChange(
                                template = action.template,
                            ),
                        )
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * resetSwipe is passed as a State and read only inside each list item, so a change recomposes the
 * items rather than this whole screen.
 */
@Composable
internal fun BetSlipSystemComponent(
    betSlipSystemViewModel: SystemBetPresenter,
    betSlipViewModel: BetSlipViewModel,
    resetSwipe: State<Boolean>,
) {
    // Both states are read here: clearFocus comes from the parent slip view model, and everything
    // else comes from the system presenter.
    val betSlipSystemState = betSlipSystemViewModel.viewStatesAsState()
    val betSlipState = betSlipViewModel.viewStatesAsState()

    BetSlipSystem(
        viewState = betSlipSystemState.value,
        resetSwipe = resetSwipe,
        clearFocus = betSlipState.value.clearFocus,
        onAction = betSlipSystemViewModel::handleAction,
    )
}
