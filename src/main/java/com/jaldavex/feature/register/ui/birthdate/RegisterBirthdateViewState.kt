/*
 * Immutable screen state pairing the birthdate field with the next button flag, which starts
 * disabled.
 */
package com.jaldavex.feature.register.ui.birthdate

import com.jaldavex.feature.birthdate.ui.BirthdateViewState

data class RegisterBirthdateViewState(
    val birthdateViewState: BirthdateViewState = BirthdateViewState(),
    val isNextButtonEnabled: Boolean = false
)
