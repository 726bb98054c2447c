/*
 * Draws a full-width mission header card: a cropped background image, darkened by a flat tint and
 * a bottom gradient, with a centered column of content on top. The image uses matchParentSize, so
 * it does not add to the Box's size; the column sets the card's height and the image stretches to
 * fill it. From top to bottom, the column shows the timer row, the badge icons, the reward amount
 * and up to two lines of body text, all taken from the view state.
 */
package com.jaldavex.mission.ui.mastermission.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.compose.image.drawBottomOverlay
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.core.challenge.ui.amount.FreebetChallengeAmount
import com.jaldavex.core.challenge.ui.amount.ChallengeAmountSize
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.ui.mastermission.MasterHeaderCardViewState
import com.jaldavex.mission.ui.mastermission.MissionTimer
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagStyle
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagViewState
import com.jaldavex.tactics.tags.TagDecoration
import com.jaldavex.tactics.timer.TimerType
import kotlin.time.Duration.Companion.milliseconds
import palette.overlayGradientBottomColor
import icons.IconRes
import strings.stringResource
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.contentColor
import theme.overlayColor

@Composable
fun MasterMissionHeader(
    viewState: MasterHeaderCardViewState,
    modifier: Modifier = Modifier
) {
    // Both theme colors are read here, in composable scope, because the drawWithContent lambda is
    // a plain draw scope and cannot read MaterialTheme; the lambda captures these values instead.
    val overlayColor = MaterialTheme.colors.overlayColor
    val overlayGradientBottomColor = MaterialTheme.colors.overlayGradientBottomColor

    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null, // decorative
            modifier = Modifier.matchParentSize().drawWithContent {
                // The image must be drawn first so that the tint and the gradient paint over it;
                // drawing the content last would hide both overlays under the image.
                drawContent()
                drawRect(color = overlayColor)
                drawBottomOverlay(
                    color = overlayGradientBottomColor
                )
            },
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ExtendedSpacing.Small.dp),
            verticalArrangement = Arrangement.spacedBy(space = ExtendedSpacing.Small.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // A countdown is shown while the mission runs and a finished tag once it has
                // ended; any other timer state shows nothing, leaving only the spacer. The
                // onTimerFinished callback is empty, so the countdown does not turn into the tag
                // by itself; that happens only when a new view state arrives with a Finished
                // timer.
                when (viewState.timer) {
                    is MissionTimer.InProgress ->
                        TimerComponent(
                            endTime = viewState.endLocalTimestamp.milliseconds,
                            timerType = TimerType.DEFAULT,
                            onTimerFinished = {}
                        )

                    MissionTimer.Finished -> {
                        Tag(
                            viewState =
                            TagViewState(
                                text = stringResource(MissionStrings.finished, "Finished"),
                                specs = TagSpecs(
                                    type = TagStyle.POSITIVE,
                                    size = TagSize.LARGE,
                                    decoration = TagDecoration.ResourceIcon(IconRes.finished)
                                )
                            )
                        )
                    }

                    else -> {}
                }

                // The weighted spacer takes all spare width, so the timer or tag sits at the start
                // of the row instead of being centered by the column.
                Spacer(modifier = Modifier.weight(1f))
            }

            Row(
                modifier = Modifier.padding(top = ExtendedSpacing.Small.dp),
                horizontalArrangement = Arrangement.Absolute.Center
            ) {
                // Each entry is a drawable resource id, drawn at 32dp. If the list is empty, the
                // row is still laid out and adds its top padding to the column.
                viewState.badgeIcons.forEach { missionIcon: Int ->
                    Image(
                        painter = painterResource(missionIcon),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                }
            }

            FreebetChallengeAmount(
                amount = viewState.reward,
                type = ChallengeAmountSize.LARGE,
                color = MaterialTheme.colors.contentColor()
            )

            // The body text is limited to two centered lines, and any longer text is cut off with
            // an ellipsis.
            Text(
                text = viewState.body,
                style = Typography.body16Regular(),
                color = MaterialTheme.colors.contentColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
