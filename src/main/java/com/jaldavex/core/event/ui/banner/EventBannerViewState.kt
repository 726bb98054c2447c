/*
 * Holds what the banner shows: either nothing, or a name, two icon sources and a style that stays
 * private and is exposed only as a theme colour.
 */
package com.jaldavex.core.event.ui.banner

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.ui.colors.liveColor
import app.ui.colors.preLiveColor
import state.ImageSource

@Immutable
sealed interface EventBannerViewState {
    data class Visible(
        val name: String,
        val firstIconImageState: ImageSource,
        val secondIconImageState: ImageSource,
        private val style: EventBannerType,
    ) : EventBannerViewState {

        val color: Color
            /**
             * Composable because it reads MaterialTheme.colors from the current composition; Live
             * and Embedded share one colour.
             */
            @Composable
            get() = when (style) {
                EventBannerType.PreLive -> preLiveColor(MaterialTheme.colors)
                EventBannerType.Live,
                EventBannerType.Embedded,
                    -> MaterialTheme.colors.liveColor
            }
    }

    data object None : EventBannerViewState
}
