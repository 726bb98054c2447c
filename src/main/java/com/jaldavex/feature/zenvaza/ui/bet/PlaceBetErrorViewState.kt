/*
 * Carries the texts and button callbacks for a bet error dialog; the negative button is optional.
 */
package com.jaldavex.feature.zenvaza.ui.bet

data class PlaceBetErrorViewState(
    val title: String,
    val content: String,
    val positiveButtonText: String,
    val positiveCallback: () -> Unit,
    val negativeButtonText: String? = null,
    val negativeCallback: (() -> Unit)? = null,
)
