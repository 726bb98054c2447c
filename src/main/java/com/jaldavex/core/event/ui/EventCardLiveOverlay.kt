/*
 * Fills its bounds with a top-to-bottom gradient from transparent to the theme's event-card
 * overlay colour.
 */
package com.jaldavex.core.event.ui

import androidx.compose.foundation.Canvas
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun EventCardLiveOverlay(
    modifier: Modifier = Modifier
) {
    // Alpha climbs 0.4, 0.7, 0.9 by 0.4, reaching full colour at 0.5; the last stop holds, so the
    // lower half is solid.
    val bannerOverlay = Brush.verticalGradient(
        0f to Color.Transparent,
        0.2f to MaterialTheme.colors.eventCardOverlay.copy(alpha = 0.4f),
        0.3f to MaterialTheme.colors.eventCardOverlay.copy(alpha = 0.7f),
        0.4f to MaterialTheme.colors.eventCardOverlay.copy(alpha = 0.9f),
        0.5f to MaterialTheme.colors.eventCardOverlay,
    )

    // Canvas has no size of its own, so the modifier must supply one.
    Canvas(modifier = modifier) { drawRect(bannerOverlay) }
}
