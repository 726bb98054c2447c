/*
 * Display state for one selection row in a MyCombi card; errorLabel is nullable.
 */
package com.jaldavex.feature.galsavex.ui.mycombi

data class BetSlipMyComboSelectionViewState(
    val id: String,
    val bottomLineVisible: Boolean,
    val marketLabel: String,
    val selectionLabel: String,
    val errorLabel: String?,
    val displayDeleteIcon: Boolean,
)
