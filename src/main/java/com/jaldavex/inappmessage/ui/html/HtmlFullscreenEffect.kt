package com.jaldavex.inappmessage.ui.html

/**
 * One-off effects of the HTML fullscreen message: close the screen, or open a deeplink.
 */
sealed interface HtmlFullscreenEffect {
    object Dismiss : HtmlFullscreenEffect

    data class Deeplink(val uri: String) : HtmlFullscreenEffect
}
