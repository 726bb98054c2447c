package com.jaldavex.feature.login.ui.digest.iban

/**
 * What the IBAN digest screen reports: a new text, or a tap on the field's end decoration.
 */
interface DigestIbanAction {
    data class TextChanged(val text: String) : DigestIbanAction

    data object Clear : DigestIbanAction

    data object OpenCamera : DigestIbanAction

    data object ClickOnTooltip : DigestIbanAction
}
