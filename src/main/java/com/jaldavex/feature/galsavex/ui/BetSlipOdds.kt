/*
 * Draws one odds value in a 40 dp box, in one or two lines depending on the row style. When a new
 * state brings odds that differ from the non-empty odds already shown, a trend style (up or down)
 * is displayed first, and the plain state follows three seconds later. The remembered
 * viewStateWithTrend holds what is drawn. The Rx timer writes to it, and disposing the effect
 * cancels a pending revert.
 */
package com.jaldavex.feature.galsavex.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import app.ui.colors.Typography
import designsystem.negativeColor
import designsystem.positiveColor
import designsystem.secondaryTextColor
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.betting.MoneyFactory
import config.ResourceIds

@Composable
fun BetSlipOdds(
    viewState: BetSlipOddsViewState,
    modifier: Modifier = Modifier,
) {
    // Starts as the default state, whose odds are empty. This makes the first incoming state skip
    // the trend.
    val viewStateWithTrend = remember { mutableStateOf(BetSlipOddsViewState()) }
    DisposableEffect(viewState) {
        // The odds currently on screen, read before this viewState replaces them.
        val odds = viewStateWithTrend.value.odds
        var disposable: Disposable? = null
        // A trend needs a previous non-empty value that differs from the new one. The first state
        // and unchanged odds are copied straight in.
        if (odds != MoneyFactory.empty && viewState.odds != odds) {
            // Shows the trend at once, then falls back to the plain state after three seconds.
            disposable = Observable.intervalRange(0, 2, 0, 3000, TimeUnit.MILLISECONDS).subscribe {
                // intervalRange emits 0 immediately and 1 after 3000 ms, then completes. Tick 0
                // picks the trend and tick 1 restores viewState.
                viewStateWithTrend.value = when (it) {
                    0L -> {
                        // Example: shown odds are 1.80 and new odds are 2.10. A single-line style
                        // becomes UP. A two-line style, TWO_LINE_MULTI included, becomes
                        // TWO_LINE_UP.
                        if (viewState.odds > odds && viewState.type.isSingleLine
                        ) {
                            viewState.copy(type = BetSlipRowStyle.UP)
                        } else if (viewState.odds < odds && viewState.type.isSingleLine) {
                            // Falling odds, such as 2.10 to 1.80, on a single-line style give
                            // DOWN, which draws the down arrow.
                            viewState.copy(type = BetSlipRowStyle.DOWN)
                        } else if (viewState.odds > odds) {
                            viewState.copy(type = BetSlipRowStyle.TWO_LINE_UP)
                        } else if (viewState.odds < odds) {
                            viewState.copy(type = BetSlipRowStyle.TWO_LINE_DOWN)
                        } else {
                            // Used when neither comparison holds, so the state is shown without a
                            // trend.
                            viewState
                        }
                    }

                    else -> viewState
                }
            }
        } else {
            // No trend: the state is shown exactly as it arrives.
            viewStateWithTrend.value = viewState
        }
        onDispose {
            // Cancels a pending revert when a newer viewState restarts the effect or the
            // composable leaves. The newer state then decides what is shown.
            disposable?.dispose()
        }
    }

    Box(
        modifier = modifier.height(40.dp),
    ) {
        // The layout follows the incoming type, while the content draws the trend state.
        // Single-line types only map to UP or DOWN, and two-line types only map to TWO_LINE_UP or
        // TWO_LINE_DOWN, so both keep the same line count.
        if (viewState.type.isSingleLine) {
            BetSlipOddsOneLineContent(viewState = viewStateWithTrend.value)
        } else {
            BetSlipOddsTwoLineContent(viewState = viewStateWithTrend.value)
        }
    }
}

/**
 * Draws the value centred, with an optional arrow above or below it.
 */
@Composable
private fun BoxScope.BetSlipOddsOneLineContent(viewState: BetSlipOddsViewState) {
    // Only UP draws the top arrow and only DOWN draws the bottom arrow, so at most one arrow
    // appears.
    if (viewState.isUp)
        Icon(
            painter = painterResource(ResourceIds.arrowUp),
            contentDescription = null,
            modifier = Modifier
                .size(ExtendedSpacing.Small.dp)
                .align(Alignment.TopCenter),
            tint = MaterialTheme.colors.positiveColor,
        )
    // For SUSPENDED, opacity and textStyle make the value faded to 0.4 and struck through. Every
    // other style draws at full opacity with no decoration.
    Text(
        modifier = Modifier
            .align(Alignment.Center)
            .alpha(viewState.opacity),
        text = viewState.value,
        color = viewState.textColor,
        textDecoration = viewState.textStyle,
        style = Typography.body16Regular(),
    )
    if (viewState.isDown)
        Icon(
            painter = painterResource(ResourceIds.arrowDown),
            contentDescription = null,
            modifier = Modifier
                .size(ExtendedSpacing.Small.dp)
                .align(Alignment.BottomCenter),
            tint = MaterialTheme.colors.negativeColor,
        )
}

@Composable
private fun BoxScope.BetSlipOddsTwoLineContent(viewState: BetSlipOddsViewState) {
    // The previous value, struck through and faded at the top end. A null oldValue draws as empty
    // text.
    Text(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .alpha(BetSlipAlpha.LIGHT.alpha),
        text = viewState.oldValue.orEmpty(),
        color = MaterialTheme.colors.secondaryTextColor,
        textDecoration = TextDecoration.LineThrough,
        style = Typography.caption12Medium(),
    )
    // The current value, in the colour of its trend style.
    Text(
        modifier = Modifier.align(Alignment.BottomCenter),
        text = viewState.value,
        color = viewState.textColor,
        style = Typography.body16Regular(),
    )
}
