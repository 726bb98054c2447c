/*
 * Draws the virtual-money balance as an icon plus amount text, or nothing when the view state is
 * not visible. While animatePulse is set, BalancePulse pushes scale values into remembered state
 * that scales the icon. The icon reports its centre in root coordinates through
 * onTargetPositioned. The amount is drawn in a box over an invisible, vertically animated shadow
 * amount.
 */
package com.jaldavex.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import config.ResourceIds
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import designsystem.darkTextColor
import designsystem.lightTextColor

/**
 * Taps call onClick only while viewState.enabled is true, and no ripple or other indication is
 * shown.
 */
@Composable
fun VirtualMoneyCasinoBalance(
    viewState: BalanceViewState,
    onClick: () -> Unit,
    onTargetPositioned: (Offset) -> Unit,
    modifier: Modifier = Modifier
) {
    // This return comes before any remember, so the scale state leaves composition while the
    // balance is hidden and starts again at 1x when it reappears.
    if (!viewState.visible) return
    var scale: ToolbarScale by remember { mutableStateOf(ToolbarScale(1f, 1f)) }
    if (viewState.animatePulse) {
        BalancePulse(updateScale = { scale = it })
    } else {
        // Without this reset, the icon would keep whatever scale the last pulse frame set after
        // animatePulse turns off.
        scale = ToolbarScale(1f, 1f)
    }
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.then(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = viewState.enabled,
                onClick = onClick
            )
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The reported point is the icon centre; for example, at root position (100, 40) with a 48
        // by 48 pixel size, it is (124, 64).
        Icon(
            painter = painterResource(id = if (darkThemeLocal.current) ResourceIds.virtualMoneyIconDark else ResourceIds.virtualMoneyIconLight),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = ExtendedSpacing.Xxsmall.dp,
                    bottom = 0.dp
                )
                .size(IconSize.Medium.dp)
                .scale(
                    scaleX = scale.scaleX,
                    scaleY = scale.scaleY,
                )
                .onGloballyPositioned { coordinates ->
                    onTargetPositioned(
                        coordinates.positionInRoot() + Offset(
                            coordinates.size.width / 2f,
                            coordinates.size.height / 2f
                        )
                    )
                },
            tint = Color.Unspecified
        )
        // Both children align TopStart, so the box is as wide as the larger of the shadow text and
        // the real amount.
        Box(modifier = Modifier.align(Alignment.CenterVertically), contentAlignment = Alignment.TopStart) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Shown while displayShadow is true, expandVertically and shrinkVertically with a
                // default tween animate the reserved height in and out instead of letting it jump.
                AnimatedVisibility(
                    visible = viewState.amountViewState.displayShadow,
                    enter = expandVertically(
                        animationSpec = tween()
                    ),
                    exit = shrinkVertically(
                        animationSpec = tween()
                    )
                ) {
                    // Invisible text that only reserves room for the shadow amount
                    Text(
                        text = viewState.amountViewState.shadow,
                        style = Typography.body14Regular(),
                        modifier = Modifier.alpha(0f)
                    )
                }
            }
            // The amount is drawn after the shadow row, so it sits on top at the same start
            // corner, and its colour follows darkThemeLocal as the icon does.
            Text(
                text = viewState.amountViewState.amount,
                style = Typography.body14Regular(),
                color = if (darkThemeLocal.current) darkTextColor(MaterialTheme.colors) else lightTextColor(MaterialTheme.colors)
            )
        }
    }
}
