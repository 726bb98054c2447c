/*
 * Draws the tutorial step that points at the my-bets entry: an overlay background over the whole
 * screen with a rounded hole around the highlighted element, plus a description column with the
 * progress header, a rotated image and centred text. The caller supplies the highlighted element's
 * position (layoutOffset, in pixels) and its size. Both the hole and the image's horizontal offset
 * are derived from them, so the two stay lined up. Visibility follows
 * viewState.isOverlayVisible(), and the header's close action goes straight to onCloseClicked.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.getEmojiAnnotatedString
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.bettutorial.ui.AnimatedColumnDescriptionVisibility
import com.jaldavex.feature.bettutorial.ui.R
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.feature.bettutorial.ui.drawPath
import emoji.EmojiTag
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.overlayBackground
import theme.textPrimary
import theme.title16Regular

/**
 * size is in the same pixel space as layoutOffset; together they give the rectangle of the hole.
 */
@Composable
internal fun MyBetsAccessDescription(
    viewState: TutorialStep,
    layoutOffset: Offset,
    size: Size,
    onCloseClicked: () -> Unit
) {
    // Corner radius of the hole in pixels: Small spacing converted from dp through the current
    // density, then made a Float because CornerRadius takes pixel floats. All four corners share
    // this value.
    val roundedCorner = Spacing.Small.dp.toPx().toFloat()
    // Shown only while the step reports its overlay visible; mainDescription receives a content
    // lambda that it places inside the overlay column.
    AnimatedColumnDescriptionVisibility(
        visible = viewState.isOverlayVisible(),
        firstDisplayedDescription = {
            ProgressHeader(viewState = viewState, onCloseClicked = onCloseClicked)
            Image(
                painter = painterResource(R.drawable.ic_tutorial_my_bets),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Start)
                    .offset(x = layoutOffset.x.pxToDp(LocalDensity.current))
                    .padding(top = ExtendedSpacing.Xxxlarge.dp)
                    .rotate(29f)
            )
            RichText(
                text = getEmojiAnnotatedString(
                    R.string.tutorial_my_bets_description,
                    "\ud83d\udc4f\nRetrouve ici tous tes paris",
                    EmojiTag.CLAPPING_HANDS_EMOJI_TAG,
                    EmojiTag.CLAPPING_HANDS_EMOJI_TAG,
                    EmojiTag.CLAPPING_HANDS_EMOJI_TAG,
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = title16Regular,
            )
        },
        mainDescription = { content ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    // keeps the highlighted area free of the overlay
                    .drawPath(
                        createRoundRectPath(
                            layoutOffset = layoutOffset,
                            size = size,
                            topLeftRadius = CornerRadius(roundedCorner),
                            topRightRadius = CornerRadius(roundedCorner),
                            bottomLeftRadius = CornerRadius(roundedCorner),
                            bottomRightRadius = CornerRadius(roundedCorner),
                        )
                    )
                    .background(MaterialTheme.colors.overlayBackground)
                    .withTestTag("TutoFirstBetStepSixDescription"),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Calling content here is what puts the helper's content inside the overlay
                // column, centred horizontally.
                content()
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}
