/*
 * Draws the placeholder for a match that has finished. Its layout, spacing and button match
 * StreamAndBetEmptyMarkets, but it uses the endedMatch icon and texts. Nothing is remembered
 * between recompositions. The single callback is the only way control leaves this view.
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
 * The modifier is applied to the outer Row alone; children never inherit it, so any padding the
 * caller passes wraps the whole placeholder.
 */
@Composable
fun StreamAndBetEndedMatch(
    onGoToPopularClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The column is centred vertically only when the Row is taller than its content, for example
    // when the caller fills a fixed-height player area.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The column fills the Row's width so its CenterHorizontally alignment has room to centre;
        // Xlarge horizontal padding narrows the space available for the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ExtendedSpacing.Xlarge.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is drawn at a fixed 72dp whatever the screen width, and its null
            // contentDescription keeps it out of screen-reader output.
            Image(
                painter = painterResource(id = DrawableResources.endedMatch),
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .align(Alignment.CenterHorizontally),
            )

            // The title is the primary message, drawn in the primary text colour, and each line is
            // centred when it wraps.
            Text(
                text = stringResourceWithPreview(
                    StringResources.endedMatchTitle,
                    "Cet événement est terminé !",
                ),
                color = MaterialTheme.colors.primaryText,
                modifier = Modifier.padding(top = ExtendedSpacing.Small.dp),
                textAlign = TextAlign.Center,
                style = Typography.body16Regular(),
            )

            // The subtitle sits an Xsmall gap under the title, in the secondary colour and a 14
            // medium style.
            Text(
                text = stringResourceWithPreview(
                    StringResources.endedMatchSubtitle,
                    "Merci de l'avoir suivi.",
                ),
                color = MaterialTheme.colors.secondaryText,
                modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.dp),
                textAlign = TextAlign.Center,
                style = Typography.body14Medium(),
            )

            // The label reuses the seeAllBets resource from the empty-markets view; a tap calls
            // onGoToPopularClick with no extra handling here.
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
