/*
 * Shows the tutorial's slip-step explanation over a tinted overlay for two steps, keyboard and
 * recap. The two steps differ only in the highlighted layout and the test tag they pass. Both
 * delegate to ValidateBetDescription, which hands AnimatedBoxDescriptionVisibility the step's
 * overlay visibility, a full-size container and the content. The container draws a path built from
 * the highlighted layout's coordinates before the tutorial background. The content places a
 * progress header, then stacks a title, subtitle and image toward the bottom of the screen.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.getEmojiAnnotatedString
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.bettutorial.ui.AnimatedBoxDescriptionVisibility
import com.jaldavex.feature.bettutorial.ui.TutorialConstants
import com.jaldavex.feature.bettutorial.ui.TutorialImageIds
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.feature.bettutorial.ui.drawPath
import emoji.EmojiTag
import resources.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.body14Medium
import theme.title22Default
import theme.tutorialBackground
import theme.tutorialText

/**
 * Keyboard step: the keyboard's coordinates are both the drawn path's source and the image's
 * vertical offset.
 */
@Composable
internal fun KeyboardDescription(
    viewState: TutorialStep.SlipStep.Keyboard,
    keyboardLayoutCoordinates: LayoutCoordinates,
    onCloseClicked: () -> Unit
) {
    // The tag string is used only as the test tag on the overlay box, so each step can be told
    // apart in UI tests.
    ValidateBetDescription(viewState, keyboardLayoutCoordinates, "TutoFirstBetStepFourDescription", onCloseClicked)
}

@Composable
internal fun RecapDescription(
    viewState: TutorialStep.SlipStep.Recap,
    betLayoutCoordinates: LayoutCoordinates,
    onCloseClicked: () -> Unit
) {
    // Same layout as the keyboard step; only the highlighted coordinates and the tag differ.
    ValidateBetDescription(viewState, betLayoutCoordinates, "TutoFirstBetStepFiveDescription", onCloseClicked)
}

/**
 * The viewState decides whether the overlay is shown and is also passed to the progress header.
 */
@Composable
private fun ValidateBetDescription(
    viewState: TutorialStep.SlipStep,
    layoutCoordinates: LayoutCoordinates,
    automationTag: String,
    onCloseClicked: () -> Unit
) {
    // Arguments are positional: the visibility flag, a container lambda that must call the content
    // it receives, the content itself, and the modifier.
    AnimatedBoxDescriptionVisibility(
        viewState.isOverlayVisible(),
        { content ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawPath(createRoundRectPath(layoutCoordinates))
                    .background(MaterialTheme.colors.tutorialBackground)
                    .testTag(automationTag)
            ) {
                content()
            }
        },
        {
            // The header is a sibling of the Column inside the container Box, so the Column's
            // bottom arrangement does not move it.
            ProgressHeader(viewState, onCloseClicked)
            // Arrangement.Bottom packs title, subtitle and image against the bottom edge, so the
            // image's bottom padding lifts the whole group. For a highlighted layout 120 dp tall,
            // the image's two paddings add up to 120 dp plus the Large spacing, and start = 80.dp
            // shifts it right.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = ExtendedSpacing.Small.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title key, the sunglasses emoji tag and the French fallback text are passed
                // together to getEmojiAnnotatedString; the fallback ends with that same emoji.
                RichText(
                    text = getEmojiAnnotatedString(
                        TutorialConstants.validateBetTitle,
                        EmojiTag.SUNGLASSES_EMOJI_TAG,
                        "Mise 10€ et valide ton pari 😎"
                    ),
                    modifier = Modifier
                        .padding(bottom = ExtendedSpacing.Xsmall.dp),
                    color = MaterialTheme.colors.tutorialText,
                    textAlign = TextAlign.Center,
                    style = title22Default()
                )
                // The second argument is the fallback text that stringResourceWithPreview receives
                // alongside the subtitle key.
                Text(
                    text = stringResourceWithPreview(TutorialConstants.validateBetSubtitle, "C'est toujours fictif"),
                    modifier = Modifier
                        .padding(bottom = ExtendedSpacing.Large.dp),
                    color = MaterialTheme.colors.tutorialText,
                    textAlign = TextAlign.Center,
                    style = body14Medium()
                )
                // Offset by the height of the highlighted layout so the image sits above it
                Image(
                    painter = painterResource(TutorialImageIds.validateBetImage),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = layoutCoordinates.size.height.intPxToDp(LocalDensity.current))
                        .padding(bottom = ExtendedSpacing.Large.dp, start = 80.dp)
                )
            }
        },
        Modifier.fillMaxSize()
    )
}
