/*
 * Paints a vertical gradient over a 64dp-high canvas, running from the theme's overlay start
 * colour through its centre colour to transparent at the bottom.
 */
package com.jaldavex.core.event.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.overlayGradientCenter
import theme.overlayGradientStart

/**
 * Half-transparent gradient overlay drawn over the event card banner.
 */
@Composable
fun EventCardBannerOverlay(modifier: Modifier = Modifier) {
    val bannerOverlayBrush = Brush.verticalGradient(
        colors = listOf(
            MaterialTheme.colors.overlayGradientStart,
            MaterialTheme.colors.overlayGradientCenter,
            Color.Transparent,
        ),
    )

    Canvas(
        modifier = modifier
            .height(64.dp)
            .alpha(0.5f),
    ) {
        drawRect(bannerOverlayBrush)
    }
}
