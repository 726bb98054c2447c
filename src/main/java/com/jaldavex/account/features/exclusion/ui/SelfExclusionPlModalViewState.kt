/*
 * Describes a modal dialog; the defaults give a hidden, dismissible dialog with enabled buttons,
 * no negative button and no click actions.
 */
package com.jaldavex.account.features.exclusion.ui

data class SelfExclusionPlModalViewState(
    val displayed: Boolean = false,
    val title: String = "",
    val message: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String? = null,
    val onPositiveClickAction: ClickAction? = null,
    val onNegativeClickAction: ClickAction? = null,
    val isPositiveButtonLoading: Boolean = false,
    val areButtonsEnabled: Boolean = true,
    val dismissible: Boolean = true
)
