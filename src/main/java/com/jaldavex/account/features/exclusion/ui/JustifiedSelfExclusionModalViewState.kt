package com.jaldavex.account.features.exclusion.ui

/**
 * Defaults describe a hidden, dismissible modal with enabled buttons and no negative button.
 */
data class JustifiedSelfExclusionModalViewState(
    val displayed: Boolean = false,
    val title: String = "",
    val message: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String? = null,
    val onPositiveClickAction: ExclusionReason2? = null,
    val isPositiveButtonLoading: Boolean = false,
    val areButtonsEnabled: Boolean = true,
    val dismissible: Boolean = true,
)
