package com.jaldavex.core.event.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

// Content of the banner transition: the banner overlay with its default modifier.
val liveStreamLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    EventCardBannerOverlay()
}
