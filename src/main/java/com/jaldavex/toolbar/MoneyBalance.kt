/*
 * Draws a clickable balance pill in a toolbar: a logo icon followed by the amount text, with
 * nothing drawn while the view state is not visible. While the state asks for a pulse, each value
 * BalancePulse passes to its callback becomes the logo's scale. Otherwise the scale is reset to 1
 * on every composition. The logo reports its centre in window coordinates through
 * onTargetPositioned. An invisible shadow text, shown or hidden with an animation, sits under the
 * visible amount in one Box, so it can widen the pill without being seen.
 */
package com.jaldavex.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import com.jaldavex.compose.extensions.withTestTag
import config.ResourceIds
import theme.ExtendedSpacing
import theme.IconSize
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import designsystem.balanceTextColor

@Composable
fun MoneyBalance(
    viewState: BalanceViewState,
    onClick: () -> Unit,
    onTargetPositioned: (Offset) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before any remember call drops the scale state while hidden, so it starts again at
    // 1,1 when the balance becomes visible.
    if (!viewState.visible) return
    var scale by remember {
        mutableStateOf(ToolbarScale(1f, 1f))
    }

    if (viewState.animatePulse) {
        BalancePulse { scale = it }
    } else {
        scale = ToolbarScale(1f, 1f)
    }

    val interactionSource = remember { MutableInteractionSource() }

    // With indication set to null a click shows no ripple, and enabled turns the click handling
    // off entirely when the state says so.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = viewState.enabled,
                onClick = onClick
            )
            .background(Color(viewState.headerType.getMoneyBackgroundColor(currentComposer, 0).toULong()), RoundedCornerShape(Spacing.Large.value))
            .padding(start = 0.dp, top = 0.dp, end = ExtendedSpacing.Xsmall.value, bottom = 0.dp)
            .withTestTag("HeaderMoneyBalance"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = ResourceIds.moneyLogo),
            contentDescription = null,
            modifier = Modifier
                .withTestTag("money_logo")
                .align(Alignment.CenterVertically)
                .padding(horizontal = 0.dp, vertical = 2.dp)
                .padding(start = 2.dp, top = 0.dp, end = ExtendedSpacing.Xxsmall.value, bottom = 0.dp)
                .size(IconSize.Medium.value)
                .scale(scaleX = scale.scaleX, scaleY = scale.scaleY)
                // Reports the centre of the icon in window coordinates.
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInWindow()
                    // These are pixel sizes of the laid-out icon before the scale modifier's
                    // drawing transform is applied.
                    val size = coordinates.size

                    // An icon at window position (100, 20) with a size of 24 by 24 reports (112,
                    // 32), its centre point.
                    onTargetPositioned(
                        position + Offset(
                            size.width / 2f,
                            size.height / 2f
                        )
                    )
                },
            tint = Color.Unspecified
        )

        // Both children start at the same point, so the Box takes the width of the wider one,
        // either the amount or the shadow.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 0.dp, vertical = 2.dp),
            contentAlignment = Alignment.TopStart
        ) {

            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Toggling displayShadow animates the shadow's width with a default tween, so the
                // pill grows or shrinks smoothly instead of jumping.
                AnimatedVisibility(
                    visible = viewState.amountViewState.displayShadow,
                    enter = expandHorizontally(
                        animationSpec = tween()
                    ),
                    exit = shrinkHorizontally(
                        animationSpec = tween()
                    )
                ) {
                    // Alpha 0 keeps the text measured and taking up space but draws nothing, so
                    // only its width has any effect.
                    Text(
                        text = viewState.amountViewState.shadow,
                        modifier = Modifier.alpha(0f),
                        style = Typography.body14Regular(),
                    )
                }
            }

            // Drawn after the shadow row, this text paints over the same start position and is the
            // only text that can be seen.
            Text(
                text = viewState.amountViewState.amount,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .withTestTag("HeaderMoneyBalanceText"),
                color = MaterialTheme.colors.balanceTextColor,
                style = Typography.body14Regular(),
            )
        }
    }
}
