/*
 * Renders the edit-bet screen from the presenter's view state: a scrolling list of editable
 * multiple and My Combi cards, a section headline, dimmed read-only cards of the current bet, then
 * a footer pinned below the list. Each swipe or tap is turned into an EditBetAction and passed
 * back to the presenter's onAction. The composables keep no state of their own; resetSwipe comes
 * from the caller and is read on every swipe row. The list order is fixed, so separator rules look
 * ahead into the next section.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.galsavex.ui.footer.FooterAction
import com.jaldavex.feature.galsavex.ui.multiple.BetSlipMultipleCard
import com.jaldavex.feature.galsavex.ui.multiple.MultipleAction
import com.jaldavex.feature.galsavex.ui.multiple.swipeDirectionForMultiple
import com.jaldavex.feature.galsavex.ui.multiple.swipeDirectionForMyCombi
import com.jaldavex.feature.galsavex.ui.mycombi.BetSlipMyCombiCard
import com.jaldavex.feature.galsavex.ui.mycombi.MyCombiAction
import com.jaldavex.feature.galsavex.ui.swipe.BetSlipSwipe
import com.jaldavex.feature.galsavex.ui.swipe.BetSlipSwipeAction
import com.jaldavex.tactics.separators.Separator
import app.bet.types.BetBuilderMode
import app.bet.types.UserSource
import theme.ExtendedSpacing
import app.ui.colors.caption12Regular
import app.ui.colors.headlineText
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooter as BetSlipFooterFn

/**
 * Public entry point that turns the presenter's view states into Compose state and hands rendering
 * to EditBet, passing the presenter's onAction as the single callback.
 */
@Composable
fun EditBetComponent(
    viewModel: EditBetPresenter,
    resetSwipe: State<Boolean>,
) {
    // Delegated read: each access reads the State's current value, so EditBet recomposes whenever
    // the presenter emits a new view state.
    val viewState by viewModel.viewStatesAsState()
    EditBet(
        viewState = viewState,
        resetSwipe = resetSwipe,
        onAction = viewModel::onAction,
    )
}

/**
 * Edit bet content: the editable cards, the section headline, the read-only
 * cards of the current bet and the footer.
 */
@Composable
private fun EditBet(
    viewState: EditBetViewState,
    resetSwipe: State<Boolean>,
    onAction: (EditBetAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list all height left after the footer is measured, so the footer
        // stays visible while the list scrolls. Each section prefixes its item keys, so the same
        // id in the editable and read-only sections does not collide; LazyColumn rejects duplicate
        // keys.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(
                horizontal = ExtendedSpacing.Small.dp,
                vertical = ExtendedSpacing.Medium.dp,
            ),
        ) {
            // Multiple cards
            itemsIndexed(
                items = viewState.multipleCards,
                key = { _, item -> "pelmevo-multiple-card-${item.id}" },
            ) { index, item ->
                BetSlipSwipe(
                    viewState = swipeDirectionForMultiple(
                        cardIndex = index,
                        multipleCards = viewState.multipleCards,
                        myCombiCards = viewState.myCombiCards,
                    ),
                    resetSwipe = resetSwipe.value,
                    onAction = { action ->
                        if (action is BetSlipSwipeAction.BetSlipSwipeDismiss) {
                            // Only a completed dismiss swipe removes the card, using the row's own
                            // id. Other swipe actions are ignored. USER_SWIPE marks the removal as
                            // coming from a swipe.
                            onAction(
                                EditBetAction.DeleteSelection(
                                    id = item.id,
                                    unselectedSelectionType = BetBuilderMode.CLASSIC,
                                    unselectedBetActionType = UserSource.USER_SWIPE,
                                ),
                            )
                        }
                    },
                ) {
                    BetSlipMultipleCard(
                        viewState = item,
                        onAction = { action ->
                            if (action is MultipleAction.DeleteSelection) {
                                // The card's delete button sends the same DeleteSelection as a
                                // swipe, but with the id carried by the action and USER as the
                                // source, so the presenter can tell a button removal from a swipe.
                                onAction(
                                    EditBetAction.DeleteSelection(
                                        id = action.id,
                                        unselectedSelectionType = BetBuilderMode.CLASSIC,
                                        unselectedBetActionType = UserSource.USER,
                                    ),
                                )
                            }
                        },
                    )
                }

                // A separator follows every multiple card except the last one, which gets one only
                // if My Combi cards follow. Example: with 2 multiple cards and 1 My Combi card,
                // separators appear after index 0 and 1; with no My Combi cards, only after index
                // 0.
                if (index < viewState.multipleCards.lastIndex || viewState.myCombiCards.isNotEmpty()) {
                    Separator(modifier = Modifier.fillMaxWidth())
                }
            }

            // My Combi cards
            itemsIndexed(
                items = viewState.myCombiCards,
                key = { _, item -> "pelmevo-my-combi-card-${item.eventId}" },
            ) { index, item ->
                BetSlipSwipe(
                    viewState = swipeDirectionForMyCombi(
                        cardIndex = index,
                        multipleCards = viewState.multipleCards,
                        myCombiCards = viewState.myCombiCards,
                    ),
                    resetSwipe = resetSwipe.value,
                    onAction = { action ->
                        if (action is BetSlipSwipeAction.BetSlipSwipeDismiss) {
                            // Swiping a My Combi card removes the whole combi, keyed by the row's
                            // eventId.
                            onAction(
                                EditBetAction.DeleteMyCombi(
                                    eventId = item.eventId,
                                    unselectedBetActionType = UserSource.USER_SWIPE,
                                ),
                            )
                        }
                    },
                ) {
                    BetSlipMyCombiCard(
                        viewState = item,
                        onAction = { action ->
                            when (action) {
                                is MyCombiAction.MyCombiRemoveAction -> {
                                    // The remove button also drops the whole combi, but reports
                                    // USER instead of USER_SWIPE.
                                    onAction(
                                        EditBetAction.DeleteMyCombi(
                                            eventId = action.eventId,
                                            unselectedBetActionType = UserSource.USER,
                                        ),
                                    )
                                }
                                is MyCombiAction.MyCombiBetBuilderAction -> {
                                    // A bet-builder action removes a selection rather than the
                                    // combi. The eventId is sent as the selection id, and
                                    // BET_BUILDER sets the selection type. Any other card action
                                    // falls through the when and does nothing.
                                    onAction(
                                        EditBetAction.DeleteSelection(
                                            id = action.eventId,
                                            unselectedSelectionType = BetBuilderMode.BET_BUILDER,
                                            unselectedBetActionType = UserSource.USER,
                                        ),
                                    )
                                }
                            }
                        },
                    )
                }

                // The last editable My Combi card gets no separator because the headline comes
                // next.
                if (index < viewState.myCombiCards.lastIndex) {
                    Separator(modifier = Modifier.fillMaxWidth())
                }
            }

            // Edit bet section headline
            item {
                // The top padding comes from the view state, so the presenter controls the gap
                // between the editable cards and this headline.
                Text(
                    text = viewState.editBetSectionViewState.text,
                    modifier = Modifier.padding(
                        top = viewState.editBetSectionViewState.paddingTop,
                        bottom = ExtendedSpacing.Small.dp,
                    ),
                    color = MaterialTheme.colors.headlineText,
                    style = caption12Regular,
                )
            }

            // Bet multiple cards (read-only, grayed out)
            itemsIndexed(
                items = viewState.betMultipleCards,
                key = { _, model -> "bet-pelmevo-multiple-card-${model.id}" },
            ) { index, item ->
                BetSlipMultipleCard(
                    viewState = item,
                    onAction = { },
                    modifier = Modifier.alpha(0.4f),
                )

                // These cards of the current bet get an empty onAction and 0.4 alpha, so taps do
                // nothing and they look disabled. Separators follow the same look-ahead rule as
                // the editable multiples, dimmed to match. Example: with 1 bet multiple card and 2
                // bet My Combi cards, the single multiple card still gets a separator.
                if (index < viewState.betMultipleCards.lastIndex || viewState.betMyCombiCards.isNotEmpty()) {
                    Separator(modifier = Modifier.fillMaxWidth().alpha(0.4f))
                }
            }

            // Bet my combi cards (read-only, grayed out)
            itemsIndexed(
                items = viewState.betMyCombiCards,
                key = { _, item -> "bet-pelmevo-my-combi-card-${item.eventId}" },
            ) { index, item ->
                BetSlipMyCombiCard(
                    viewState = item,
                    onAction = { },
                    modifier = Modifier.alpha(0.4f),
                )

                // No separator after the final read-only card, since the list ends here.
                if (index < viewState.betMyCombiCards.lastIndex) {
                    Separator(modifier = Modifier.fillMaxWidth().alpha(0.4f))
                }
            }
        }

        // remember(onAction) keeps the same footer callback while onAction is unchanged, so the
        // footer does not receive a new lambda on every recomposition. clearFocus is always false
        // here.
        BetSlipFooterFn(
            viewState = viewState.footerViewState,
            clearFocus = false,
            onFooterAction = remember(onAction) {
                { action: FooterAction ->
                    when (action) {
                        // The footer's bet action confirms the edit instead of placing a new bet.
                        FooterAction.Bet -> onAction(EditBetAction.ConfirmEdit)
                        // The tax icon click is mapped to dismissing the edit; every other footer
                        // action is ignored.
                        FooterAction.TaxIconClick -> onAction(EditBetAction.DismissEditBet)
                        else -> Unit
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
