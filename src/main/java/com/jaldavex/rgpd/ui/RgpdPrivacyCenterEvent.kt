package com.jaldavex.rgpd.ui

/**
 * One-off effects of the privacy centre: close it, or open a link of the app.
 */
sealed interface RgpdPrivacyCenterEvent {
    data object Dismiss : RgpdPrivacyCenterEvent

    data class OpenDeepLink(val key: String) : RgpdPrivacyCenterEvent
}
