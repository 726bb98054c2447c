/*
 * Draws the top of a large card from a LargeCardTopContentViewState: a header row with an optional
 * timer on the left and a looping Lottie icon pushed to the right, a centered title below it, and
 * an optional row of progression icons at the bottom. The view state controls what is shown, while
 * the title text is passed in separately as an AnnotatedStringState.
 */
package com.jaldavex.mission.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.timer.TimerType

import mission.card.LargeCardTopContentViewState

import theme.ExtendedSpacing
import designsystem.headline28Semibold
import designsystem.titleText

@Composable
fun LargeCardTopContent(
    viewState: LargeCardTopContentViewState,
    modifier: Modifier = Modifier,
    title: AnnotatedStringState = AnnotatedStringState(),
) {
    // The icon is a raw Lottie resource; the composition stays null until it is parsed. While it
    // is null, LottieAnimation draws nothing but still takes its 60dp slot.
    val wrapper = rememberLottieComposition(LottieCompositionSpec.RawRes(viewState.iconRes))
    // Delegating with by re-reads the composition state, so this composable recomposes once
    // parsing finishes and the animation can start.
    val composition by wrapper
    // The progress value runs through the animation and loops for as long as this composable stays
    // in composition.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        restartOnPlay = true,
        iterations = LottieConstants.IterateForever,
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The row has padding on the start, top and end only, so the title sits directly under the
        // icon.
        Row(
            modifier =
                Modifier
                    .padding(
                        start = ExtendedSpacing.Medium.dp,
                        top = ExtendedSpacing.Medium.dp,
                        end = ExtendedSpacing.Medium.dp,
                    ).fillMaxWidth(),
        ) {
            if (viewState.isTimerVisible) {
                // The timer is aligned to the top of the row, so it stays level with the top of
                // the taller 60dp icon rather than being centered against it.
                TimerComponent(viewState.timerValue, TimerType.DEFAULT, {}, Modifier.align(Alignment.Top))
            }
            // The weighted spacer takes all the free width, which keeps the icon at the end edge
            // whether or not the timer is shown.
            Spacer(modifier = Modifier.weight(1f))
            // Passing progress as a lambda means it is read when drawing, not at this call, so
            // each animation frame does not recompose the whole card.
            LottieAnimation(
                composition,
                { progress },
                modifier =
                    Modifier
                        .size(60.dp)
                        .withTestTag("LargeCardTopContentLogo"),
                contentScale = ContentScale.Crop,
            )
        }
        // Titles longer than two lines are cut off with an ellipsis.
        RichText(
            text = title,
            modifier =
                Modifier
                    .padding(horizontal = ExtendedSpacing.Medium.dp)
                    .withTestTag("LargeCardTopContentTitle"),
            color = MaterialTheme.colors.titleText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = headline28Semibold(),
        )
        if (viewState.isProgressionVisible) {
            Row(
                modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.dp),
            ) {
                // Icons appear in list order, each 32dp and decorative with no content
                // description. An empty list still leaves the row's top padding.
                viewState.progressionIcons.forEach { icon ->
                    Image(
                        modifier = Modifier.size(32.dp),
                        painter = painterResource(icon),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}
