/*
 * Describes a two-button error prompt through string resource ids and a callback for each button.
 */
package com.jaldavex.feature.zenvaza.ui.bingo

import androidx.annotation.StringRes

data class ErrorViewState(
    @StringRes val title: Int,
    @StringRes val content: Int,
    @StringRes val positiveButtonText: Int,
    val positiveCallback: () -> Unit,
    @StringRes val negativeButtonText: Int,
    val negativeCallback: () -> Unit,
)
