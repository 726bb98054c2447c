/*
 * Draws an odds value as a rounded tag whose colour, opacity, text and optional arrow icons come
 * from the incoming view state. The incoming state is copied into internalViewState, and
 * temporaryTrendViewState is derived from it on every composition. That derived state keeps an up
 * or down trend on screen even when the incoming type has gone back to DEFAULT. A LaunchedEffect
 * clears that trend to DEFAULT in both states after 3000 ms. Everything drawn reads only the
 * derived state, either through the wheel animation or a plain Text between optional start and end
 * arrows.
 */
package com.jaldavex.tactics.odds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import theme.ExtendedSpacing
import theme.IconSize
import theme.BaseSpacing as Spacing
import com.jaldavex.tactics.extensions.testTag
import com.jaldavex.tactics.text.TextWheelAnimation
import config.ResourceIds
import kotlinx.coroutines.delay

@Composable
fun BettingTag(
    viewState: BettingTagViewState,
    modifier: Modifier = Modifier
) {
    // Keyed on viewState, so a new mutable copy replaces the old one whenever an unequal state
    // arrives, which drops any earlier reset to DEFAULT.
    val internalViewState = remember(viewState) { mutableStateOf(viewState) }
    // Not keyed, so it outlives new incoming states and remembers the trend that was last shown;
    // only the very first state seeds it.
    val temporaryTrendViewState = remember { mutableStateOf(internalViewState.value) }
    // A trend stays visible even after the incoming state went back to the default type
    temporaryTrendViewState.value =
        if (internalViewState.value.specs.type == OddsTrend.DEFAULT &&
            (temporaryTrendViewState.value.specs.type == OddsTrend.TREND_UP ||
                temporaryTrendViewState.value.specs.type == OddsTrend.TREND_DOWN)
        ) {
            // Example: the incoming type is DEFAULT and TREND_UP was shown, so the incoming odds
            // and fields are used with TREND_UP kept.
            internalViewState.value.copy(
                specs = internalViewState.value.specs.copy(
                    type = temporaryTrendViewState.value.specs.type
                )
            )
        } else {
            // Any non-default incoming type, SUSPENDED included, replaces the shown state
            // outright, as does DEFAULT when no trend was showing.
            internalViewState.value
        }
    // Resets a shown trend to the default type after a delay
    if (temporaryTrendViewState.value.specs.type == OddsTrend.TREND_UP
        || temporaryTrendViewState.value.specs.type == OddsTrend.TREND_DOWN) {
        // Keyed on the trend type, so switching between up and down restarts the 3 s timer. New
        // odds under the same trend do not restart it. Leaving the trend types removes the effect
        // and cancels the wait.
        LaunchedEffect(temporaryTrendViewState.value.specs.type) {
            delay(3000L)
            temporaryTrendViewState.value =
                temporaryTrendViewState.value.copy(
                    specs = temporaryTrendViewState.value.specs.copy(
                        type = OddsTrend.DEFAULT
                    )
                )
            // The internal state must also be reset, or a TREND_UP still held there would be
            // carried back into the shown state on the next composition.
            internalViewState.value =
                internalViewState.value.copy(
                    specs = internalViewState.value.specs.copy(
                        type = OddsTrend.DEFAULT
                    )
                )
        }
    }
    val wheelAlpha = temporaryTrendViewState.value.wheelAlpha
    val backgroundColor = temporaryTrendViewState.value.specs.backgroundColor
    // When disabled, the background colour itself carries wheelAlpha, and the alpha modifier below
    // applies on top of it.
    val color = if (!temporaryTrendViewState.value.enabled) backgroundColor.copy(alpha = wheelAlpha) else backgroundColor
    Box(
        modifier
            .background(
                color,
                RoundedCornerShape(Spacing.Medium.dp)
            )
            .alpha(wheelAlpha)
            .heightIn(min = Dp(temporaryTrendViewState.value.specs.size.height))
            .padding(horizontal = ExtendedSpacing.Xsmall.dp)
            .testTag("BettingTag"),
        contentAlignment = Alignment.Center,
    ) {
        // The up arrow sits at the start edge and the down arrow at the end edge, while the text
        // stays centred in the Box.
        if (temporaryTrendViewState.value.specs.isTrendUpLarge) {
            Icon(
                painter = painterResource(ResourceIds.trendUpIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(IconSize.Xsmall.dp)
                    .align(Alignment.CenterStart),
                tint = temporaryTrendViewState.value.specs.textColor
            )
        }

        // The wheel and the plain Text get the same padding, style, colour and decoration, so only
        // the way the text changes differs.
        if (temporaryTrendViewState.value.allowWheelAnimation) {
            TextWheel(temporaryTrendViewState.value)
        } else {
            Text(
                text = temporaryTrendViewState.value.odds,
                modifier = Modifier.padding(vertical = Dp(temporaryTrendViewState.value.specs.size.padding)),
                color = temporaryTrendViewState.value.specs.textColor,
                style = temporaryTrendViewState.value.specs.size.textStyle,
                textDecoration = temporaryTrendViewState.value.specs.type.textOverflow
            )
        }

        if (temporaryTrendViewState.value.specs.isTrendDownLarge) {
            Icon(
                painter = painterResource(ResourceIds.trendDownIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(IconSize.Xsmall.dp)
                    .align(Alignment.CenterEnd),
                tint = temporaryTrendViewState.value.specs.textColor
            )
        }
    }
}


/**
 * Passes the odds string as targetValue, with soft wrapping turned off so the value stays on one
 * line.
 */
@Composable
private fun TextWheel(viewState: BettingTagViewState) {
    TextWheelAnimation(
        targetValue = viewState.odds,
        modifier = Modifier.padding(vertical = Dp(viewState.specs.size.padding)),
        textStyle = viewState.specs.size.textStyle,
        textColor = viewState.specs.textColor,
        textDecoration = viewState.specs.type.textOverflow,
        softWrap = false,
    )
}
