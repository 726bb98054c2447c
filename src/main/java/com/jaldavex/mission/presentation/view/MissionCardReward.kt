/*
 * Draws the reward area of a mission card as a rounded, colored box. MissionCardReward sets the
 * box width from specs.size and picks its content from specs.type. The content is either a label
 * stacked over an amount, a loading indicator, or an image beside a label; any other type leaves
 * the box empty. Each private helper reads only the shared view state and skips a label, image or
 * icon when its visibility flag is off.
 */
package com.jaldavex.mission.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.core.challenge.ui.amount.ChallengeAmount
import com.jaldavex.core.challenge.ui.loader.ChallengeLoader
import com.jaldavex.compose.extensions.jaldavexTextStyle
import mission.card.MissionCardRewardViewState
import mission.card.MissionCardSize
import mission.card.MissionCardType
import app.compose.debug.debugImagePlaceholder
import resources.ResourceIds
import theme.ExtendedSpacing
import theme.IconSize
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import designsystem.rewardBackground
import designsystem.rewardLabelText
import designsystem.rewardText
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.painterResource

@Composable
public fun MissionCardReward(
    viewState: MissionCardRewardViewState,
    modifier: Modifier = Modifier,
): Unit = Box(
    modifier = modifier
        .then(
            when (viewState.specs.size) {
                // WRAP adds no width constraint, so the box shrinks to its content; FILL stretches
                // it to the parent's full width.
                MissionCardSize.WRAP -> Modifier
                MissionCardSize.FILL -> Modifier.fillMaxWidth()
            },
        )
        .background(
            color = MaterialTheme.colors.rewardBackground,
            shape = RoundedCornerShape(Spacing.Large.dp),
        )
        .padding(
            horizontal = ExtendedSpacing.Xsmall.dp,
            vertical = ExtendedSpacing.Xxsmall.dp,
        )
        .withTestTag("MissionCardReward"),
    contentAlignment = Alignment.Center,
) {
    // Content depends only on specs.type, independent of size, so any type can be paired with
    // either width mode.
    when (viewState.specs.type) {
        MissionCardType.LABEL_TOP -> Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // Label comes first, so in the top-arranged column it sits above the amount; with the
            // label hidden the column holds only the value row.
            MissionCardRewardLabelContent(viewState = viewState)
            MissionCardRewardValueContent(viewState = viewState)
        }
        // PROCESSING shows just the loader; label, image and amount are not drawn even when their
        // flags are visible.
        MissionCardType.PROCESSING -> ChallengeLoader()
        MissionCardType.LABEL_IMAGE -> MissionCardRewardLabelImage(viewState = viewState)
        // Other card types show no content.
        else -> Unit
    }
}

@Composable
private fun MissionCardRewardLabelContent(
    viewState: MissionCardRewardViewState,
) {
    // A hidden label composes nothing, not an empty line, so it takes no vertical space.
    if (viewState.label.visible) {
        RichText(
            color = MaterialTheme.colors.rewardLabelText,
            text = viewState.label.data,
            style = Typography.title16Medium().jaldavexTextStyle(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun MissionCardRewardLabelImage(
    viewState: MissionCardRewardViewState,
    modifier: Modifier = Modifier,
) {
    // This one gap separates the image from the label.
    val spacing = ExtendedSpacing.Small.dp
    // Row height is fixed at 80dp whatever the label length, and the 52dp image fits inside it.
    Row(
        modifier = modifier
            .height(80.dp)
            .padding(
                horizontal = ExtendedSpacing.Xsmall.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads the URL asynchronously, and the placeholder is drawn until the image arrives.
        if (viewState.valueImageUrl.visible) {
            AsyncImage(
                model = viewState.valueImageUrl.data,
                contentDescription = null,
                modifier = Modifier
                    .size(52.dp),
                contentScale = ContentScale.Fit,
                placeholder = debugImagePlaceholder(ResourceIds.rewardPlaceholder),
            )
        }
        // weight(1f) gives the label the width left after the image and spacing, so long text is
        // cut with an ellipsis after two lines instead of pushing the image out.
        if (viewState.label.visible) {
            RichText(
                text = viewState.label.data,
                style = Typography.rewardImageLabel,
                color = MaterialTheme.colors.rewardText,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

@Composable
private fun MissionCardRewardValueContent(
    viewState: MissionCardRewardViewState,
): Unit = Row(
    modifier = Modifier,
    horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // Both the flag and a non-null icon are required; the null check also lets the id be passed to
    // painterResource as a non-null resource.
    if (viewState.isIconVisible && viewState.icon != null) {
        Image(
            painter = painterResource(id = viewState.icon),
            contentDescription = null,
            modifier = Modifier
                .size(size = IconSize.Large.dp),
        )
    }
    // The amount is drawn unconditionally, so this row is never empty even when the icon is
    // hidden.
    ChallengeAmount(
        amount = viewState.amount,
        style = Typography.display36Medium().jaldavexTextStyle(),
        color = MaterialTheme.colors.rewardText,
    )
}
