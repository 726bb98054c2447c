package com.jaldavex.feature.login.ui.digest.birthdate

import androidx.compose.ui.text.input.TextFieldValue

/**
 * What the digest birthdate step sends its view model: the birthdate field's new value.
 */
sealed interface DigestBirthdateViewAction {
    data class BirthdateChanged(val value: TextFieldValue) : DigestBirthdateViewAction
}
