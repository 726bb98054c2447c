/*
 * Draws a toolbar header icon with an optional text badge in its top-end corner, driven by a
 * HeaderBadgeViewState. HeaderBadge renders the icon and passes the state's badge part to
 * HeaderBadgeNotification, which draws a small Badge only for BadgeState.Visible. Visibility,
 * dimming and taps are separate flags: visible removes everything, enabled only changes alpha, and
 * clickable alone decides whether onClick runs.
 */
package com.jaldavex.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.badges.Badge
import com.jaldavex.tactics.badges.BadgeSize
import com.jaldavex.tactics.badges.BadgeVersion
import theme.ExtendedSpacing

@Composable
public fun HeaderBadge(
    @DrawableRes iconRes: Int,
    viewState: HeaderBadgeViewState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When visible is false nothing is emitted, so the header takes no space and the badge is not
    // drawn even if its state is Visible.
    if (viewState.visible) {
        // Alpha is applied to the whole Box, so icon and badge fade together: 1 when enabled, 0.4
        // when not.
        Box(
            modifier = modifier.alpha(
                alpha = if (viewState.enabled) { EnabledAlpha } else { DisabledAlpha },
            ),
        ) {
            // Padding comes before size, so the 32dp icon sits inside a slightly larger footprint
            // whose top-end corner is where the badge aligns. Clickable comes after size, so the
            // touch area is the 32dp icon only, not the padding.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.CenterStart)
                    .padding(end = ExtendedSpacing.Xxsmall.dp)
                    .padding(vertical = ExtendedSpacing.Xxsmall.dp)
                    .withTestTag("HeaderIconButton")
                    .size(32.dp)
                    .clickable(
                        role = Role.Button,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // The clickable modifier is always attached, so when clickable is false
                        // the tap is consumed here and onClick is skipped. With indication null no
                        // ripple shows in either case, and the remembered interaction source
                        // survives recomposition.
                        if (viewState.clickable) {
                            onClick()
                        }
                    },
            )
            // Placed after the Image so it draws on top of the icon where they overlap.
            HeaderBadgeNotification(
                viewState = viewState.badgeNotificationViewState,
                modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .withTestTag("HeaderIconBadge"),
            )
        }
    }
}

@Composable
public fun HeaderBadgeNotification(viewState: BadgeState, modifier: Modifier = Modifier) {
    if (viewState is BadgeState.Visible) {
        // The current LocalUseDefaultBadgeVersion value picks the style: true gives DEF, false
        // gives ALT.
        Badge(
            text = viewState.text,
            modifier = modifier,
            type = BadgeSize.SMALL,
            version = if (LocalUseDefaultBadgeVersion.current) { BadgeVersion.DEF } else { BadgeVersion.ALT },
        )
    }
}

private const val DisabledAlpha = 0.4f
private const val EnabledAlpha = 1f
