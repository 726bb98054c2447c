/*
 * Immutable state for an exclusion modal. By default it is hidden, all texts are empty, there is
 * no negative button or action, the buttons are enabled and the modal can be dismissed.
 */
package com.jaldavex.account.features.exclusion.ui

data class ExclusionModalViewState(
    val displayed: Boolean = false,
    val title: String = "",
    val message: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String? = null,
    val onPositiveClickAction: ExclusionEvent? = null,
    val onNegativeClickAction: ExclusionEvent? = null,
    val isPositiveButtonLoading: Boolean = false,
    val areButtonsEnabled: Boolean = true,
    val dismissible: Boolean = true
)
