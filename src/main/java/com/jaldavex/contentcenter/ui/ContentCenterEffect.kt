package com.jaldavex.contentcenter.ui

/**
 * What the content center screen is asked to do: go back, retry from the empty screen, or open an
 * article's link inside the app (deeplink) or outside it (url).
 */
sealed interface ContentCenterEffect {
    data object Back : ContentCenterEffect

    data object Retry : ContentCenterEffect

    data class OpenInternalLink(val deeplink: String) : ContentCenterEffect

    data class OpenExternalLink(val url: String) : ContentCenterEffect
}
