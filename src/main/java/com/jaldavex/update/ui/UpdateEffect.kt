package com.jaldavex.update.ui

/**
 * One-shot effects of the update and unsupported-version screens.
 */
sealed interface UpdateEffect {
    /**
     * Opens the url outside the app (store page, website or FAQ).
     */
    data class OpenUrl(val url: String) : UpdateEffect
}
