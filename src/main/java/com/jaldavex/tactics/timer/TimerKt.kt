/*
 * Draws a rounded pill that shows the view state's text, with its background and text colors taken
 * from the timer type. It can also overlay a looping animation at the pill's start. The icon flag
 * controls two things together: the extra start padding on the row and whether the animation is
 * composed at all. The animation resource also comes from the type, so changing the type restyles
 * the whole timer.
 */
package com.jaldavex.tactics.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import theme.ExtendedSpacing
import theme.IconSize
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography

@Composable
fun Timer(
    modifier: Modifier = Modifier,
    viewState: TimerViewState = TimerViewState(),
) {

    // Both the row and the icon are aligned to the start of this Box, so the icon sits in the row's start padding.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        // This is recomputed only when showIcon changes. The wide Xlarge start padding leaves room
        // for the overlaid icon, and without the icon the padding matches the Xxsmall end padding.
        val startPadding = remember(viewState.showIcon) {
            if (viewState.showIcon) {
                ExtendedSpacing.Xlarge.dp
            } else {
                ExtendedSpacing.Xxsmall.dp
            }
        }
        Row(
            modifier = Modifier
                .background(
                    Color(viewState.type.getBackgroundColor(currentComposer, 0).toULong()),
                    shape = RoundedCornerShape(Spacing.Small.dp)
                )
                .padding(
                    start = startPadding,
                    end = ExtendedSpacing.Xxsmall.dp,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text color comes from the same type as the background, so the two always change
            // together.
            Text(
                text = viewState.text,
                color = Color(viewState.type.getTextColor(currentComposer, 0).toULong()),
                style = Typography.body14Regular(),
            )
        }
        if (viewState.showIcon) {
            // The composition is loaded from the raw resource that the timer type supplies.
            val iconImageAnimation by
                rememberLottieComposition(spec = LottieCompositionSpec.RawRes(viewState.type.getAnimation(currentComposer, 0)))
            // IterateForever keeps the progress looping for as long as the icon stays in
            // composition.
            val progress by animateLottieCompositionAsState(
                iconImageAnimation,
                iterations = LottieConstants.IterateForever,
            )
            // Progress is passed as a lambda, so the animation reads it when drawing rather than
            // at this call.
            LottieAnimation(
                composition = iconImageAnimation,
                progress = { progress },
                modifier = Modifier
                    .size(IconSize.Large.dp),
            )
        }
    }
}
