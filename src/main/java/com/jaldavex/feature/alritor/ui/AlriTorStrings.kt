package com.jaldavex.feature.alritor.ui

import resources.R

/**
 * The texts of the dialogs the slip banner shows when a selection can't be added.
 */
object AlriTorStrings {
    val selectionErrorTitle = R.string.alritor_selection_error_title
    val selectionErrorMessage = R.string.alritor_selection_error_message
    val maxSelectionsTitle = R.string.alritor_max_selections_title
    val maxSelectionsMessage = R.string.alritor_max_selections_message
    val errorDialogButton = R.string.alritor_error_dialog_button
}
