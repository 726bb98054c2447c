/*
 * Draws a centred placeholder for when no bets can be offered: an icon, a title, a subtitle and a
 * button stacked in one column. It holds no state and does no work of its own, so the caller
 * decides when to show it, and a button tap goes straight back to the caller through
 * onGoToPopularClick.
 */
package com.jaldavex.offer.match.ui.streaming

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import drawables.DrawableResources
import strings.StringResources
import text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.primaryText
import theme.secondaryText

/**
 * Only the outer Row receives the caller's modifier, so size, position and background set by the
 * caller apply to the whole block, while each child starts from a fresh Modifier.
 */
@Composable
fun StreamAndBetEmptyMarkets(
    onGoToPopularClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Vertical centring matters only when the caller gives the Row more height than the content
    // needs; the column then sits in the middle instead of at the top.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fillMaxWidth makes the column span the Row, so CenterHorizontally centres the children
        // across the full width; the Xlarge side padding keeps wrapped text clear of the edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ExtendedSpacing.Xlarge.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fixed 72dp icon has a null contentDescription, which makes accessibility
            // services treat it as decorative; the texts below carry the message.
            Image(
                painter = painterResource(id = DrawableResources.emptyMarkets),
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .align(Alignment.CenterHorizontally),
            )

            // TextAlign.Center centres every wrapped line of the title, not just the text block;
            // the Small top gap separates it from the icon.
            Text(
                text = stringResourceWithPreview(
                    StringResources.emptyMarketsTitle,
                    "Désolé, aucun pari n’est disponible pour le moment.",
                ),
                color = MaterialTheme.colors.primaryText,
                modifier = Modifier.padding(top = ExtendedSpacing.Small.dp),
                textAlign = TextAlign.Center,
                style = Typography.body16Regular(),
            )

            // The subtitle uses the secondary colour, a smaller style and a tighter Xsmall gap, so
            // it reads as a pair with the title.
            Text(
                text = stringResourceWithPreview(
                    StringResources.emptyMarketsSubtitle,
                    "Merci de revenir plus tard.",
                ),
                color = MaterialTheme.colors.secondaryText,
                modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.dp),
                textAlign = TextAlign.Center,
                style = Typography.body14Medium(),
            )

            // The tap is passed straight through to onGoToPopularClick; the button uses the
            // secondary type at medium size.
            ButtonWithText(
                text = stringResourceWithPreview(
                    StringResources.seeAllBets,
                    "Voir tous les paris",
                ),
                onClick = onGoToPopularClick,
                specs = ButtonSpecs(
                    type = ButtonType.SECONDARY,
                    size = ButtonSize.MEDIUM,
                ),
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Small.dp)
                    .align(Alignment.CenterHorizontally),
            )
        }
    }
}
