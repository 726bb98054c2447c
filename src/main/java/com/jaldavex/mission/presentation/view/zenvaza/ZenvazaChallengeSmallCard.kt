/*
 * Renders a clickable challenge card, 152 dp tall, from a ZenvazaChallengeSmallCardViewState. A
 * clipped Box stacks two full-size background images under a Row. The Row holds the event display
 * on the left and a centred column with the title and description. A click reports the view
 * state's id and hasAnyEligibleBet through onCardClicked, which does nothing by default.
 */
package com.jaldavex.mission.presentation.view.zenvaza

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.text.stringResourceWithPreview as resolveText
import app.ui.theme.withTopShift as styled
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplay
import com.jaldavex.mission.ui.ZenvazaChallengeSmallCardViewState
import designsystem.white
import shapes.Shape
import theme.Spacing
import theme.title22Bold

/**
 * The card holds no state of its own and reads everything from viewState, so passing a new view
 * state is the only way to change what it shows.
 */
@Composable
public fun ZenvazaChallengeSmallCard(
    viewState: ZenvazaChallengeSmallCardViewState,
    onCardClicked: (missionId: String, hasAnyEligibleBet: Boolean) -> Unit = { _, _ -> },
) {
    // The clip comes first in the chain, so the click indication and all content are cut to the
    // custom Shape. The Shape's dimensions are given in dp and converted with toPx before they are
    // passed in.
    Box(
        modifier = Modifier
            .clip(
                Shape(
                    topEndRadius = 10.dp.toPx(),
                    cutRadius = 10.dp.toPx(),
                    cutWidth = 32.dp.toPx(),
                    cutHeight = 1.dp.toPx(),
                ),
            )
            .fillMaxWidth()
            .height(152.dp)
            .clickable { onCardClicked(viewState.id, viewState.hasAnyEligibleBet) }
            .withTestTag("ZenvazaChallengeSmallCard")
    ) {
        // The two backgrounds are drawn in call order, so the lights image paints over this base
        // image.
        ZenvazaChallengeCardBackground(viewState.backgroundImage, Modifier.fillMaxSize())
        ZenvazaChallengeCardBackground(viewState.backgroundLightsImage, Modifier.fillMaxSize())

        // The Row measures EventDisplay at its own width first, so the Column's fillMaxSize takes
        // only the width that is left.
        Row(
            modifier = Modifier.fillMaxHeight()
        ) {
            EventDisplay(
                viewState = viewState.eventDisplay,
                modifier = Modifier
                    .padding(
                        top = Spacing.Xxlarge.getDp(),
                        start = Spacing.Medium.getDp(),
                    ),
            )
            // The title and description are centred on both axes, with Small padding on each side;
            // styled is applied after that padding.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Spacing.Small.getDp())
                    .styled()
            ) {
                // The resolved title is uppercased and kept to one line, so a long title ends in
                // an ellipsis instead of pushing the description down.
                Text(
                    text = resolveText(viewState.title, "Title").uppercase(),
                    style = title22Bold().copy(
                        fontSize = 32.sp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Black,
                    ),
                    color = viewState.specs.titleColor.toColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.withTestTag("ZenvazaChallengeSmallCardTitle"),
                )
                // The description wraps up to three centred lines before it is ellipsized, and it
                // uses the theme's white rather than a colour from the specs.
                Text(
                    text = resolveText(viewState.description, "Description"),
                    style = title22Bold().copy(
                        fontSize = 18.sp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Normal,
                    ),
                    color = MaterialTheme.colors.white,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    modifier = Modifier.withTestTag("ZenvazaChallengeSmallCardDescription"),
                )
            }
        }
    }
}
