/*
 * Holds the UI state for the login digest screen: which digest step to show, the submit and Easy
 * Peasy buttons, and the modal's visibility.
 */
package com.jaldavex.feature.login.ui.digest

import com.jaldavex.tactics.buttons.ButtonViewState
import visibility.Visibility

data class DigestViewState(
    val digestToDisplay: DigestToDisplay,
    val submitButtonViewState: ButtonViewState,
    val modalViewState: Visibility<*>,
    val easyPeasyButtonViewState: Visibility<ButtonViewState>,
) {
    enum class DigestToDisplay {
        Birthdate,
        Iban,
        IdentityDocument,
        Limits,
        None,
        Tnc
    }
}
