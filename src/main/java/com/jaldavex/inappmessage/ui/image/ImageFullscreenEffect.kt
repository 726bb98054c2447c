package com.jaldavex.inappmessage.ui.image

/**
 * One-off effects of the image fullscreen message: close the screen, or open the CTA's link.
 */
internal sealed interface ImageFullscreenEffect {
    object Close : ImageFullscreenEffect

    data class OpenLink(val url: String) : ImageFullscreenEffect
}
