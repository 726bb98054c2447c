/*
 * UI state for the dialog; the defaults mean a hidden sheet with an empty message.
 */
package com.jaldavex.alrador.ui

data class AlraDorDialogViewState(
    val showBottomSheet: Boolean = false,
    val message: String = "",
)
