/*
 * Renders the multiple bet tab: a list holding an optional bonus banner, an optional no-tax frame
 * header, the multiple bet cards and then the my-combi cards, followed by an optional safe bets
 * block and the footer. BetSlipMultipleComponent collects the tab presenter's state and the parent
 * slip's clearFocus, and passes the presenter's handleAction as the single action sink. Swipes,
 * card buttons and footer events all become MultipleAction values on that sink.
 * swipeDirectionForMultiple and swipeDirectionForMyCombi pick each card's corner shape from its
 * position across both card lists, so the two lists read as one block.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.border.BorderDrawMode
import com.jaldavex.compose.border.drawSegmentedBorder
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.Marker
import com.jaldavex.compose.extensions.UiStyle as MarkerStyle
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooter
import com.jaldavex.feature.galsavex.ui.footer.FooterAction
import com.jaldavex.feature.galsavex.ui.mycombi.BetSlipMyCombiCard
import com.jaldavex.feature.galsavex.ui.mycombi.MyCombiAction
import com.jaldavex.feature.galsavex.ui.swipe.BetSlipSwipe
import com.jaldavex.feature.galsavex.ui.swipe.BetSlipSwipeAction
import com.jaldavex.feature.galsavex.ui.swipe.SwipeCorners
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibility
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.banners.LeftIconType
import com.jaldavex.tactics.separators.Separator
import config.ResourceIds
import app.bet.types.BetBuilderMode
import app.bet.types.UserSource
import theme.CornerRadius
import theme.BaseSpacing as Spacing
import theme.bannerHighlight
import theme.noTaxFrame

/**
 * Body of the multiple bet slip tab: the scrollable list of banners and cards, the safe bets
 * eligibility block and the footer.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BetSlipMultiple(
    viewState: BetSlipMultipleViewState,
    resetSwipe: State<Boolean>,
    clearFocus: Boolean,
    onAction: (MultipleAction) -> Unit,
) {
    // Kept across recompositions; besides driving the list, it lets the effect at the end read
    // which item is first on screen.
    val listState = rememberLazyListState()
    // Only BetSlipMultipleCardViewState entries are shown; indices, lastIndex, corner shapes and
    // separators all use this filtered list, so entries of other types affect none of them.
    val multipleCards = viewState.multipleCards.filterIsInstance<BetSlipMultipleCardViewState>()

    // The list is weighted to fill the height left over, so the safe bets block and the footer
    // stay pinned under it and do not scroll.
    Column(modifier = Modifier.fillMaxWidth()) {
        LazyColumn(
            state = listState,
            modifier = Modifier
                .weight(1f)
                .withTestTag("GalsaVexMultipleList"),
            contentPadding = PaddingValues(
                horizontal = Spacing.Small.dp,
                vertical = Spacing.Medium.dp,
            ),
        ) {
            if (viewState.bonusBannerViewState.visible) {
                // The fixed keys banner and notax sit beside card keys prefixed multiple-card- and
                // my-combi-card-; LazyColumn rejects duplicate keys, so card ids must be unique
                // among the multiple cards and event ids unique among the my-combi cards.
                item(key = "banner") {
                    Banner(
                        text = buildAnnotatedString {
                            // Parts of the text marked with the multiplus tag are paired with a
                            // ColorFullUiStyle in the bannerHighlight color.
                            appendTextWithStyles(
                                viewState.bonusBannerViewState.text,
                                listOf(
                                    Marker.TagMarker("multiplus") to MarkerStyle.ColorFullUiStyle(MaterialTheme.colors.bannerHighlight),
                                ),
                                emptyList(),
                            )
                        },
                        specs = BannerSpecs(
                            style = BannerPlacement.FLOATING,
                            type = BannerType.MULTIPLUS,
                            leftIconType = LeftIconType.Icon(icon = ResourceIds.multiplusIcon),
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Spacing.Small.dp),
                    )
                }
            }

            // No-tax frame header: a single scrolling line, framed on every side but the bottom.
            if (viewState.noTaxBonusFrameState.visible) {
                item(key = "notax") {
                    // Only the top corners are rounded, matching a border drawn on every side but
                    // the bottom; the cards below receive shouldDrawNoTaxFrame and the separators
                    // draw left and right borders in the same noTaxFrame color.
                    val cornerRadius = CornerRadius.Large
                    // Iterations of Int.MAX_VALUE keep the marquee repeating while shown,
                    // Immediately starts it without waiting for focus, and the third argument 0
                    // with zero spacing leaves no pause or gap between loops. It moves at 60.dp
                    // per second and only moves when the single line is wider than the space.
                    RichText(
                        text = viewState.noTaxBonusFrameState.data,
                        modifier = Modifier
                            .background(
                                color = MaterialTheme.colors.noTaxFrame,
                                shape = RoundedCornerShape(topStart = cornerRadius.dp, topEnd = cornerRadius.dp),
                            )
                            .drawSegmentedBorder(
                                strokeWidth = 2.dp,
                                color = MaterialTheme.colors.noTaxFrame,
                                cornerRadius = cornerRadius.dp,
                                borderOrder = BorderDrawMode.DrawAllExceptBottomBorder,
                            )
                            .basicMarquee(
                                Int.MAX_VALUE,
                                MarqueeAnimationMode.Immediately,
                                0,
                                spacing = MarqueeSpacing(0.dp),
                                velocity = 60.dp,
                            ),
                        maxLines = 1,
                    )
                }
            }

            // Multiple bet cards, each wrapped with a swipe-to-delete handler dispatching
            // [MultipleAction.DeleteSelection] on dismiss.
            itemsIndexed(
                items = multipleCards,
                key = { _, card -> "multiple-card-${card.id}" },
            ) { index, card ->
                BetSlipSwipe(
                    viewState = swipeDirectionForMultiple(
                        cardIndex = index,
                        multipleCards = multipleCards,
                        myCombiCards = viewState.myCombiCards,
                    ),
                    shouldDrawNoTaxFrame = viewState.noTaxBonusFrameState.visible,
                    isFirst = index == 0,
                    isLast = index == multipleCards.lastIndex
                        && viewState.myCombiCards.isEmpty(),
                    resetSwipe = resetSwipe.value,
                    onAction = { direction ->
                        if (direction is BetSlipSwipeAction.BetSlipSwipeDismiss) {
                            // Only a dismiss deletes; any other swipe action is ignored here.
                            onAction(
                                MultipleAction.DeleteSelection(
                                    id = card.id,
                                    unselectedSelectionType = BetBuilderMode.CLASSIC,
                                    unselectedBetActionType = UserSource.USER_SWIPE,
                                ),
                            )
                        }
                    },
                ) {
                    // isFirst and isLast look across both lists: with three multiple cards and no
                    // my-combi cards index 2 is last, but one my-combi card after them means no
                    // multiple card is last. The card's own onAction goes straight to the sink, so
                    // its delete button sends UserSource.USER.
                    BetSlipMultipleCard(
                        viewState = card,
                        onAction = onAction,
                        modifier = Modifier.withTestTag("GalsaVexMultipleCard"),
                    )
                }

                // Divider only between adjacent multiple cards OR between the last multiple
                // card and the first my-combi card.
                if (index < multipleCards.lastIndex || viewState.myCombiCards.isNotEmpty()) {
                    // With the no-tax frame on, each separator draws the frame's left and right
                    // borders so the frame does not break between cards.
                    Separator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .conditional(viewState.noTaxBonusFrameState.visible) {
                                drawSegmentedBorder(
                                    strokeWidth = 2.dp,
                                    color = MaterialTheme.colors.noTaxFrame,
                                    cornerRadius = CornerRadius.Large.dp,
                                    borderOrder = BorderDrawMode.DrawLeftAndRightBorder,
                                )
                            },
                    )
                }
            }

            // My Combi cards — wrapped with the same swipe-to-delete behavior, dispatching
            // [MultipleAction.DeleteMyCombi] on dismiss. Dividers only between
            // adjacent my-combi cards.
            itemsIndexed(
                items = viewState.myCombiCards,
                key = { _, card -> "my-combi-card-${card.eventId}" },
                contentType = { _, _ -> null },
            ) { index, card ->
                BetSlipSwipe(
                    viewState = swipeDirectionForMyCombi(
                        cardIndex = index,
                        multipleCards = multipleCards,
                        myCombiCards = viewState.myCombiCards,
                    ),
                    shouldDrawNoTaxFrame = viewState.noTaxBonusFrameState.visible,
                    isFirst = index == 0 && multipleCards.isEmpty(),
                    isLast = index == viewState.myCombiCards.lastIndex,
                    resetSwipe = resetSwipe.value,
                    onAction = { direction ->
                        if (direction is BetSlipSwipeAction.BetSlipSwipeDismiss) {
                            // As for multiple cards, only a dismiss deletes, here by event id with
                            // USER_SWIPE.
                            onAction(
                                MultipleAction.DeleteMyCombi(
                                    eventId = card.eventId,
                                    unselectedBetActionType = UserSource.USER_SWIPE,
                                ),
                            )
                        }
                    },
                ) {
                    // isFirst holds only when no multiple card is above. The card's remove action
                    // becomes DeleteMyCombi with UserSource.USER, while its bet builder action
                    // becomes DeleteSelection using the event id as the selection id, with
                    // BetBuilderMode.BET_BUILDER.
                    BetSlipMyCombiCard(
                        viewState = card,
                        onAction = { action: MyCombiAction ->
                            when (action) {
                                is MyCombiAction.MyCombiRemoveAction -> onAction(
                                    MultipleAction.DeleteMyCombi(action.eventId, UserSource.USER),
                                )
                                is MyCombiAction.MyCombiBetBuilderAction -> onAction(
                                    MultipleAction.DeleteSelection(
                                        id = action.eventId,
                                        unselectedSelectionType = BetBuilderMode.BET_BUILDER,
                                        unselectedBetActionType = UserSource.USER,
                                    ),
                                )
                            }
                        },
                        modifier = Modifier.withTestTag("GalsaVexMyCombi"),
                    )
                }
                // No separator after the last my-combi card, so the list ends on the card itself.
                if (index < viewState.myCombiCards.lastIndex) {
                    Separator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .conditional(viewState.noTaxBonusFrameState.visible) {
                                drawSegmentedBorder(
                                    strokeWidth = 2.dp,
                                    color = MaterialTheme.colors.noTaxFrame,
                                    cornerRadius = CornerRadius.Large.dp,
                                    borderOrder = BorderDrawMode.DrawLeftAndRightBorder,
                                )
                            },
                    )
                }
            }
        }

        // Outside the LazyColumn, so this block never scrolls with the cards.
        if (viewState.safebetEligibilityViewState.isVisible) {
            SafebetEligibility(viewState.safebetEligibilityViewState)
        }

        val footerState = viewState.footerViewState
        // Keyed on onAction, so BetSlipFooter gets the same lambda on each recomposition while
        // onAction stays equal; a bound reference such as presenter::handleAction compares equal
        // for the same presenter.
        val onFooterAction = remember(onAction) {
            { action: FooterAction ->
                when (action) {
                    is FooterAction.AttachCustomKeyboard -> onAction(MultipleAction.AttachCustomKeyboard(action.view))
                    // Bet is mapped only to DetachCustomKeyboard in this tab.
                    FooterAction.Bet -> onAction(MultipleAction.DetachCustomKeyboard)
                    is FooterAction.StakeChange -> onAction(MultipleAction.StakeChange(action.stake))
                    is FooterAction.SwitchChange -> onAction(MultipleAction.SwitchChange(action.checked))
                    // A tax icon tap closes the keyboard; TemplateChange has no effect here.
                    FooterAction.TaxIconClick -> onAction(MultipleAction.CloseKeyboard)
                    is FooterAction.TemplateChange -> Unit
                }
            }
        }

        BetSlipFooter(
            viewState = footerState,
            clearFocus = clearFocus,
            onFooterAction = onFooterAction,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    // Brings the banner back into view when it appears while the list shows the first card.
    LaunchedEffect(viewState.bonusBannerViewState.visible) {
        // When the banner item is inserted at index 0, the list keeps the card that was first on
        // screen in place by its key, which moves it to index 1 and leaves the banner just above
        // the top; scrolling to 0 reveals it. A list scrolled further down, or a banner turning
        // hidden, is left alone.
        if (viewState.bonusBannerViewState.visible && listState.firstVisibleItemIndex == 1) {
            listState.scrollToItem(0)
        }
    }
}

/**
 * Collects the multiple tab's view state and the parent betting slip's view state and renders
 * [BetSlipMultiple] with them.
 */
@Composable
fun BetSlipMultipleComponent(
    betSlipMultipleViewModel: MultipleBetSlipPresenter,
    betSlipViewModel: BetSlipViewModel,
    resetSwipe: State<Boolean>,
) {
    // Each state is collected separately; a change in either recomposes this function.
    val viewState by betSlipMultipleViewModel.viewStatesAsState()
    val betSlipViewState by betSlipViewModel.viewStatesAsState()

    // From the parent slip state only clearFocus is used.
    BetSlipMultiple(
        viewState = viewState,
        resetSwipe = resetSwipe,
        clearFocus = betSlipViewState.clearFocus,
        onAction = betSlipMultipleViewModel::handleAction,
    )
}

/**
 * Corners of the multiple card at [cardIndex]:
 *   - a lone card with no [myCombiCards]: [SwipeCorners.BOTH_RIGHT_ROUND]
 *   - the first card: [SwipeCorners.TOP_RIGHT_ROUND]
 *   - the last card with no [myCombiCards] after it: [SwipeCorners.BOTTOM_RIGHT_ROUND]
 *
 * Otherwise ([SwipeCorners.ALL_STRAIGHT]).
 */
fun swipeDirectionForMultiple(
    cardIndex: Int,
    multipleCards: List<Any>,
    myCombiCards: List<Any>,
): SwipeCorners = when {
    // Checked first so a lone card is not caught by the next rule. Example: one multiple card and
    // no my-combi cards gives BOTH_RIGHT_ROUND; add one my-combi card and the same card gets
    // TOP_RIGHT_ROUND.
    cardIndex == 0 && myCombiCards.isEmpty() && multipleCards.size == 1 -> SwipeCorners.BOTH_RIGHT_ROUND
    cardIndex == 0 -> SwipeCorners.TOP_RIGHT_ROUND
    // Example: three multiple cards and no my-combi cards give TOP_RIGHT_ROUND, ALL_STRAIGHT,
    // BOTTOM_RIGHT_ROUND; with my-combi cards below, the bottom rounding moves to the last
    // my-combi card.
    cardIndex == multipleCards.lastIndex && myCombiCards.isEmpty() -> SwipeCorners.BOTTOM_RIGHT_ROUND
    else -> SwipeCorners.ALL_STRAIGHT
}

/**
 * Corners of the my-combi card at [cardIndex]:
 *   - a lone card with no [multipleCards]: [SwipeCorners.BOTH_RIGHT_ROUND]
 *   - the first card with no [multipleCards] above it: [SwipeCorners.TOP_RIGHT_ROUND]
 *   - the last card: [SwipeCorners.BOTTOM_RIGHT_ROUND]
 *
 * Otherwise ([SwipeCorners.ALL_STRAIGHT]).
 */
fun swipeDirectionForMyCombi(
    cardIndex: Int,
    multipleCards: List<Any>,
    myCombiCards: List<Any>,
): SwipeCorners = when {
    // Checked before the top and bottom rules, which a lone card would otherwise match as
    // TOP_RIGHT_ROUND. Example with one multiple card above two my-combi cards: index 0 is neither
    // first in the block nor last, so ALL_STRAIGHT, and index 1 gets BOTTOM_RIGHT_ROUND.
    myCombiCards.isNotEmpty() && multipleCards.isEmpty() && cardIndex == myCombiCards.lastIndex && myCombiCards.size == 1 -> SwipeCorners.BOTH_RIGHT_ROUND
    cardIndex == 0 && multipleCards.isEmpty() -> SwipeCorners.TOP_RIGHT_ROUND
    // The last my-combi card always gets bottom rounding, since no card follows this list.
    cardIndex == myCombiCards.lastIndex -> SwipeCorners.BOTTOM_RIGHT_ROUND
    else -> SwipeCorners.ALL_STRAIGHT
}
