package com.jaldavex.promocode.ui

import androidx.compose.ui.text.input.TextFieldValue

/**
 * What the promo code screen reports to its view model: an edit of the code, the Add click, and a
 * dismissal (header back or the success button).
 */
sealed interface PromoCodeViewAction {

    data class ValueChanged(val value: TextFieldValue) : PromoCodeViewAction

    data object SubmitClick : PromoCodeViewAction

    data object DismissClick : PromoCodeViewAction
}
