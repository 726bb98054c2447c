package com.jaldavex.update.ui

/**
 * One-shot effects of the optional update screen.
 */
sealed interface OptionalUpdateAction {
    /**
     * Opens the update url outside the app.
     */
    data class OpenUrl(val url: String) : OptionalUpdateAction

    /**
     * The update is put off: the app goes on.
     */
    data object Dismiss : OptionalUpdateAction
}
