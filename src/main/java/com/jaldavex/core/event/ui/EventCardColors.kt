package com.jaldavex.core.event.ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import theme.shimmerBaseColor

// Same color in light and dark theme.
fun Colors.liveBannerBackground(): Color =
    if (isLight) Color(0xFF161A2E) else Color(0xFF161A2E)

/**
 * Unlike the banner background and border, the tint differs between light and dark theme.
 */
fun Colors.liveBannerTint(): Color =
    if (isLight) Color(0xFFEFF0F1) else Color(0xFF050512)

// Same color in light and dark theme.
fun Colors.liveBannerBorder(): Color =
    if (isLight) Color(0xFFE81E2B) else Color(0xFFE81E2B)

// The shimmer placeholders' fill: the theme's shimmer base colour.
fun Colors.shimmerColor(): Color = shimmerBaseColor()

// The live card overlay. Its callers fade it in with their own alpha, so it is opaque black.
val Colors.eventCardOverlay: Color
    get() = Color.Black
