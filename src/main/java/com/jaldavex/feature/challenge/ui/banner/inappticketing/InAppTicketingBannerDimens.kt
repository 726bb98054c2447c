package com.jaldavex.feature.challenge.ui.banner.inappticketing

import androidx.compose.ui.unit.dp

/**
 * Holds fixed banner sizes; all values are computed once, when the object is first loaded.
 * (Kotlin form of the decompiled Java object, so Kotlin reads its Dp values; logo and ball sizes added.)
 */
internal object InAppTicketingBannerDimens {
    val imageHeight = 128.dp
    val padding = 24.dp
    val bannerWidth = 264.dp
    val iconSize = 32.dp
    val logoWidth = bannerWidth
    val logoHeight = iconSize
    val ballWidth = imageHeight
    val ballHeight = imageHeight
}
