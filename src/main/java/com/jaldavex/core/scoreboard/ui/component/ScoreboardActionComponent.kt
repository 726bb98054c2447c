/*
 * Draws a one-line badge from a BadgeState. ScoreboardAction chooses an opacity and whether to
 * show an icon for each state, then hands them to ScoreboardActionContent, which draws the shared
 * row. BadgeNone draws nothing, Occasion draws a pulsing badge with text only, and Var draws a
 * steady badge with a leading icon. The row's corner shape and text weight follow the state's
 * style.
 */
package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import app.ui.colors.backgroundColor
import app.ui.colors.iconTint
import app.ui.colors.textColor
import config.ResourceIds
import period.type.ScoreboardStyle
import scoreboard.viewstate.BadgeState

@Composable
fun ScoreboardAction(
    viewState: BadgeState,
    modifier: Modifier = Modifier
) {
    // BadgeNone emits nothing, so the caller's modifier is dropped and the badge takes no space.
    when (viewState) {
        BadgeState.BadgeNone -> Unit
        is BadgeState.Occasion -> {
            // The transition is remembered, so it survives recomposition. It exists only while the
            // state stays Occasion.
            val infiniteTransition = rememberInfiniteTransition(
                label = "ScoreboardOccasionInfiniteAnimation"
            )
            // Alpha fades from 1.0 to 0.4 over 1000 ms and then reverses, so one full fade out and
            // back takes 2000 ms.
            val alphaScore by infiniteTransition.animateFloat(
                initialValue = 1.0F,
                targetValue = 0.4F,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "ScoreboardOccasionFadeAnimation"
            )
            // Occasion badges show text only, and the animated alpha is their only visual cue.
            ScoreboardActionContent(
                viewState = viewState,
                alpha = alphaScore,
                showIcon = false,
                modifier = modifier
            )
        }
        is BadgeState.Var -> {
            // Var badges stay fully opaque and add the icon.
            ScoreboardActionContent(
                viewState = viewState,
                alpha = 1.0F,
                showIcon = true,
                modifier = modifier
            )
        }
    }
}

/**
 * Shared renderer for both visible states. The caller passes opacity and icon visibility; shape
 * and typography come from viewState.style.
 */
@Composable
private fun ScoreboardActionContent(
    viewState: BadgeState,
    alpha: Float,
    showIcon: Boolean,
    modifier: Modifier = Modifier
){
    // Modifier order matters here. graphicsLayer comes first so the alpha fades background, icon
    // and text together. Background comes before padding so the coloured shape includes the
    // padding.
    Row(
        modifier = modifier
            .graphicsLayer { this.alpha = alpha }
            .background(
                shape = when (viewState.style) {
                    // Full style gets square corners.
                    ScoreboardStyle.Full -> RectangleShape
                    // Every style other than Full gets rounded corners.
                    ScoreboardStyle.Light, ScoreboardStyle.LightAlt, ScoreboardStyle.Compact, ScoreboardStyle.Embedded -> RoundedCornerShape(Spacing.Medium.dp)
                },
                color = MaterialTheme.colors.backgroundColor
            )
            .padding(ExtendedSpacing.Small.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer sits inside this branch, so a text-only badge has no leading gap.
        if (showIcon) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(id = ResourceIds.scoreboardVarIcon),
                contentDescription = null,
                tint = MaterialTheme.colors.iconTint
            )
            Spacer(modifier = Modifier.width(width = ExtendedSpacing.Xsmall.dp))
        }
        // Long text is cut to a single line ending in an ellipsis, so the badge never grows
        // taller.
        Text(
            text = viewState.text,
            color = MaterialTheme.colors.textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = when (viewState.style) {
                // Full uses medium weight and all other styles use regular, matching the shape
                // choice above.
                ScoreboardStyle.Full -> Typography.body14Medium()
                ScoreboardStyle.Light, ScoreboardStyle.LightAlt, ScoreboardStyle.Compact, ScoreboardStyle.Embedded -> Typography.body14Regular()
            }
        )
    }
}
