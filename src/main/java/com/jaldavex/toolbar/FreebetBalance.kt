/*
 * Shows the toolbar's freebet balance as a clickable row with a logo that follows the theme and
 * can pulse, plus the amount text. The logo's scale is remembered state. BalancePulse writes new
 * scale values into it while animatePulse is true, and the scale is set back to 1 when it is
 * false. The logo reports its centre in root coordinates on each placement. The amount sits in a
 * Box on top of an invisible shadow text, so the shadow's animated width decides how wide the box
 * is.
 */
package com.jaldavex.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import com.jaldavex.compose.extensions.withTestTag
import app.ui.colors.Typography
import theme.ExtendedSpacing
import theme.IconSize
import designsystem.textColorDark
import designsystem.textColorLight
import config.ResourceIds

@Composable
fun FreebetBalance(
    viewState: BalanceViewState,
    onClick: () -> Unit,
    onTargetPositioned: (Offset) -> Unit,
    modifier: Modifier = Modifier
) {
    // When hidden, nothing below is composed. The remembered scale and interaction source are
    // therefore dropped, and they start fresh once the balance becomes visible again.
    if (!viewState.visible) return

    // Holds the logo scale across recompositions and starts at identity (1f, 1f), so the logo
    // draws at normal size until a pulse updates it.
    var scale by remember { mutableStateOf(ToolbarScale(1f, 1f)) }

    if (viewState.animatePulse) {
        BalancePulse(updateScale = { scale = it })
    } else {
        // Puts the scale back to identity once pulsing stops, so the logo does not stay frozen at
        // the last size BalancePulse set.
        scale = ToolbarScale(1f, 1f)
    }

    val interactionSource = remember { MutableInteractionSource() }

    // With indication set to null, taps show no ripple, and clicks are ignored while
    // viewState.enabled is false.
    Row(
        modifier = modifier.clickable(
            enabled = viewState.enabled,
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
        )
    ) {
        // The centre reported to onTargetPositioned is positionInRoot plus half the layout size.
        // For example, a logo placed at (100, 20) and sized 24 by 24 reports (112, 32).
        Icon(
            painter = painterResource(
                if (darkThemeLocal.current) {
                    ResourceIds.freebetLogoDark
                } else {
                    ResourceIds.freebetLogoLight
                }
            ),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .withTestTag("freebet_logo")
                .align(Alignment.CenterVertically)
                .padding(end = ExtendedSpacing.Xxsmall.value)
                .size(IconSize.Medium.value)
                .scale(scale.scaleX, scale.scaleY)
                .onGloballyPositioned { coordinates ->
                    onTargetPositioned(
                        coordinates.positionInRoot() + Offset(
                            coordinates.size.width / 2f,
                            coordinates.size.height / 2f
                        )
                    )
                }
        )
        // The Box stacks the shadow and the real amount, so its width is the wider of the two.
        Box(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            Row {
                // The shadow expands or shrinks horizontally with a tween when displayShadow
                // changes, so the box width animates instead of jumping.
                AnimatedVisibility(
                    visible = viewState.amountViewState.displayShadow,
                    enter = expandHorizontally(animationSpec = tween()),
                    exit = shrinkHorizontally(animationSpec = tween())
                ) {
                    // Measuring text
                    Text(
                        text = viewState.amountViewState.shadow,
                        style = Typography.body14Regular(),
                        modifier = Modifier.alpha(0f)
                    )
                }
            }
            // Actual visible text
            Text(
                text = viewState.amountViewState.amount,
                style = Typography.body14Regular(),
                color = if (darkThemeLocal.current) {
                    MaterialTheme.colors.textColorDark
                } else {
                    MaterialTheme.colors.textColorLight
                },
                modifier = Modifier.withTestTag("freebet_amount"),
            )
        }
    }
}
