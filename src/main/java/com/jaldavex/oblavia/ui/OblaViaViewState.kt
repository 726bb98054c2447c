/*
 * Immutable input for the game screen; by default it describes UTF-8 HTML with no error flagged.
 */
package com.jaldavex.oblavia.ui

data class OblaViaViewState(
    val data: String = "",
    val mimeType: String = "text/html; charset=utf-8",
    val encoding: String = "UTF-8",
    val startGameJS: String = "",
    val overrideUrl: String = "",
    val hasErrorOccurred: Boolean = false
)
