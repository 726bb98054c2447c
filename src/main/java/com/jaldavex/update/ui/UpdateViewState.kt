/*
 * Holds the text and flags UpdateScreen reads; every field defaults to empty or hidden.
 */
package com.jaldavex.update.ui

data class UpdateViewState(
    val title: String = "",
    val message: String = "",
    val bottomButtonText: String = "",
    val secondaryButtonText: String = "",
    val displayTopButton: Boolean = false,
    val displayMessageButton: Boolean = false,
    val displaySecondaryButton: Boolean = false,
)
