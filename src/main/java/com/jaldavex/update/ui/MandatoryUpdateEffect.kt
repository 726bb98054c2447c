package com.jaldavex.update.ui

/**
 * One-shot effects of the mandatory update screen.
 */
sealed interface MandatoryUpdateEffect {
    /**
     * Opens the update url outside the app.
     */
    data class OpenUpdateUrl(val url: String) : MandatoryUpdateEffect
}
