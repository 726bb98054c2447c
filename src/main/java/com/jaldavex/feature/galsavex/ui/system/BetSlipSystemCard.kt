/*
 * Draws one selection of a system bet slip as a rounded card with three parts: a header row with
 * the event name and a delete button, a row with the selection, market and odds, and an optional
 * message banner. BetSlipSystemCard owns the card background and stacks the three private
 * composables in that order, and each one reads its part of BetSlipSystemCardViewState. Only the
 * delete button produces an action, which becomes BetSlipSystemAction.Delete with the card id.
 */
package com.jaldavex.feature.galsavex.ui.system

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import app.cardmessage.CardMessageViewState
import com.jaldavex.compose.live.LiveIcon
import com.jaldavex.compose.notClickable
import com.jaldavex.feature.galsavex.ui.BetSlipOdds
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import app.bet.types.UserSource
import designsystem.CornerRadius
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import designsystem.cardBackground
import designsystem.textColor
import resources.R

@Composable
fun BetSlipSystemCard(
    viewState: BetSlipSystemCardViewState,
    onAction: (BetSlipSystemAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background comes before padding, so the rounded card fill also covers the vertical Small
    // padding.
    Column(
        modifier =
            modifier
                .background(
                    color = MaterialTheme.colors.cardBackground,
                    shape = RoundedCornerShape(CornerRadius.Large.dp),
                )
                .notClickable()
                .padding(vertical = ExtendedSpacing.Small.dp),
    ) {
        // The delete button reports the source as USER, which lets the presenter tell it apart
        // from a swipe deletion, sent as USER_SWIPE.
        BetSlipSystemCardEvent(
            viewState = viewState,
            onDeleteClick = { onAction(BetSlipSystemAction.Delete(it, UserSource.USER)) },
        )

        Spacer(modifier = Modifier.height(ExtendedSpacing.Xsmall.dp))

        BetSlipSystemCardMarket(viewState = viewState)

        BetSlipSystemCardBottom(cardMessageViewState = viewState.cardMessageViewState)
    }
}

@Composable
private fun BetSlipSystemCardBottom(
    cardMessageViewState: CardMessageViewState,
    modifier: Modifier = Modifier,
) {
    // When the message is not visible nothing is emitted, so the card ends right after the market
    // row with no extra gap.
    if (cardMessageViewState.visible) {
        val margin = ExtendedSpacing.Small
        // The Small margin goes on both sides and on top only; the card's own vertical padding
        // gives the space below.
        Banner(
            text = cardMessageViewState.text,
            specs = cardMessageViewState.specs,
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = margin.dp)
                    .padding(top = margin.dp),
        )
    }
}

@Composable
private fun BetSlipSystemCardEvent(
    viewState: BetSlipSystemCardViewState,
    onDeleteClick: (cardId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = ExtendedSpacing.Small.dp),
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // icon is a drawable resource id; when it is null the image is skipped and the name moves
        // to the row's start.
        viewState.icon?.let { icon ->
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.dp),
            )
        }

        // weight(1f) measures the name after the icon, live badge and button, so it takes only the
        // leftover width and the button stays at the row's end.
        Text(
            text = viewState.eventName,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textColor,
            overflow = TextOverflow.Ellipsis,
            style = Typography.title16Semibold(),
        )

        // The live badge sits between the name and the delete button only when displayLiveIcon is
        // true.
        if (viewState.displayLiveIcon) {
            LiveIcon(modifier = Modifier.size(IconSize.Small.dp))
        }

        Button(
            model =
                ButtonModel(
                    config =
                        ButtonConfig(
                            R.drawable.ic_delete,
                            type = IconButtonType.GHOST_TERTIARY,
                            size = ButtonSize2.XSMALL,
                        ),
                ),
            onClick = { onDeleteClick(viewState.id) },
        )
    }
}

@Composable
private fun BetSlipSystemCardMarket(
    viewState: BetSlipSystemCardViewState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = ExtendedSpacing.Small.dp),
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes the width left after the odds, which keep their natural size on
        // the right.
        Column(modifier = Modifier.weight(1f)) {
            // Selection and market names each wrap to at most two lines and end with an ellipsis
            // when they are longer.
            Text(
                text = viewState.selectionName,
                color = MaterialTheme.colors.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.subtitle(),
            )

            Text(
                text = viewState.marketName,
                color = MaterialTheme.colors.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.body14Medium(),
            )
        }

        BetSlipOdds(viewState = viewState.oddsViewState)
    }
}
