/*
 * Draws one card of the multiple bet slip: an event row, a market row with the odds, and an
 * optional message banner, stacked in a Column on the card's background and shape. Only the event
 * row's delete button reports back, turning the card id into a MultipleAction.DeleteSelection for
 * the caller's onAction. The other rows only read BetSlipMultipleCardViewState.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bet.types.BetBuilderMode
import app.bet.types.UserSource
import app.cardmessage.CardMessageViewState
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import app.ui.colors.cardBackground
import app.ui.colors.cardContent
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.live.LiveIcon
import com.jaldavex.compose.notClickable
import com.jaldavex.feature.galsavex.ui.BetSlipOdds
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonType
import config.ResourceIds
import state.ImageSource

@Composable
fun BetSlipMultipleCard(
    viewState: BetSlipMultipleCardViewState,
    onAction: (MultipleAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card's own padding is vertical only; each row adds its own Small horizontal padding, so
    // the background reaches the card edges.
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colors.cardBackground,
                shape = viewState.shape,
            )
            .notClickable()
            .padding(
                horizontal = 0.dp,
                vertical = ExtendedSpacing.Small.value,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A tap on the delete button becomes DeleteSelection with BetBuilderMode.CLASSIC and
        // UserSource.USER; the swipe gesture in the list sends the same action with USER_SWIPE
        // instead.
        MultipleCardEvent(viewState) {
            onAction(
                MultipleAction.DeleteSelection(
                    id = it,
                    unselectedSelectionType = BetBuilderMode.CLASSIC,
                    unselectedBetActionType = UserSource.USER,
                )
            )
        }
        // Fixed Xsmall gap between the event and market rows; the footer adds its own gap only
        // when it is shown.
        Spacer(Modifier.height(ExtendedSpacing.Xsmall.value))
        MultipleCardMarket(viewState)
        MultipleCardFooter(viewState.cardMessageViewState)
    }
}

@Composable
private fun MultipleCardEvent(
    viewState: BetSlipMultipleCardViewState,
    onDeleteClick: (selectedId: String) -> Unit,
) {
    // Items sit in order: optional icon, event name, live icon, result image, delete button, each
    // Xxsmall apart.
    Row(
        modifier = Modifier.padding(
            horizontal = ExtendedSpacing.Small.value,
            vertical = 0.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon draws nothing and leaves no gap in the row.
        viewState.icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.value)
            )
        }
        // The weight makes the name take all the width the other items leave, so it ellipsizes on
        // one line instead of pushing the icons off the row.
        Text(
            modifier = Modifier.weight(
                weight = 1f,
            ),
            text = viewState.eventName,
            color = MaterialTheme.colors.cardContent(),
            style = Typography.caption12Medium(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (viewState.displayLiveIcon) {
            LiveIcon(Modifier.size(IconSize.Small.value))
        }
        // Only an ImageSource.Resource draws a result image; any other ImageSource shows nothing
        // here.
        if (viewState.resultViewState is ImageSource.Resource) {
            Image(
                painter = painterResource((viewState.resultViewState as ImageSource.Resource).resId),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.value),
            )
        }
        // The delete button reports viewState.id; the test tag lets UI tests find it.
        if (viewState.displayDeleteIcon) {
            Button(
                model = ButtonModel(
                    config = ButtonConfig(
                        icon = ResourceIds.deleteIcon,
                        type = IconButtonType.GHOST_TERTIARY,
                        size = IconButtonSize.XSMALL,
                    ),
                ),
                onClick = {
                    onDeleteClick(viewState.id)
                },
                modifier = Modifier.withTestTag("GalsaVexMultipleCardDelete")
            )
        }
    }
}

@Composable
private fun MultipleCardFooter(cardMessageViewState: CardMessageViewState
) {
    // A hidden message draws nothing, spacer included, so the card ends straight after the market
    // row.
    if (cardMessageViewState.visible) {
        Spacer(Modifier.height(ExtendedSpacing.Xsmall.value))
        Row(
            modifier = Modifier.padding(
                horizontal = ExtendedSpacing.Small.value,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The banner takes the full row width; text and specs come unchanged from
            // CardMessageViewState.
            Banner(
                text = cardMessageViewState.text,
                specs = cardMessageViewState.specs,
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag("GalsaVexMultipleCardBanner")
            )
        }
    }
}

@Composable
private fun MultipleCardMarket(
    viewState: BetSlipMultipleCardViewState,
) {
    Row(
        modifier = Modifier.padding(
            horizontal = ExtendedSpacing.Small.value,
        ),
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted column takes the width that BetSlipOdds leaves, so the odds keep their own
        // size on the right.
        Column(
            modifier = Modifier.weight(
                weight = 1f,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Selection name above market name, each cut with an ellipsis after two lines.
            Text(
                text = viewState.selectionName,
                color = MaterialTheme.colors.cardContent(),
                style = Typography.body16Regular(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = viewState.marketName,
                color = MaterialTheme.colors.cardContent(),
                style = Typography.body14Medium(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        BetSlipOdds(viewState.oddsViewState)
    }
}
