/*
 * Holds what the fullscreen image screen draws: the image URL, plus a CTA button that is Gone by
 * default.
 */
package com.jaldavex.inappmessage.ui.image

import com.jaldavex.tactics.buttons.ButtonViewState
import visibility.Visibility

internal data class ImageFullscreenViewState(
    val imageUrl: String,
    val ctaViewState: Visibility<ButtonViewState> = Visibility.Gone,
    val isErrorModalVisible: Boolean = false,
)
