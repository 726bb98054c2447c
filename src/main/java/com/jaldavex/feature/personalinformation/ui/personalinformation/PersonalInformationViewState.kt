/*
 * Holds everything the personal information screen displays as one immutable value, with flags
 * that choose which parts appear and text already formatted as strings.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import state.UiText
import visibility.Visibility

/**
 * Defaults describe the loading state: loader on, data and buttons off, address complement Gone
 * and no modal state.
 */
data class PersonalInformationViewState(
    val displayLoader: Boolean = true,
    val displayData: Boolean = false,
    val gender: UiText.StringResource = UiText.StringResource(),
    val lastName: String = "",
    val firstNames: String = "",
    val displayBirthplace: Boolean = false,
    val birthdate: String = "",
    val birthplace: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val addressStreet: String = "",
    val addressComplement: Visibility<String> = Visibility.Gone,
    val addressTown: String = "",
    val displayModifyButton: Boolean = false,
    val username: String = "",
    val accountCreation: String = "",
    val tncValidation: String = "",
    val displayCloseAccountButton: Boolean = false,
    val modalViewState: PersonalInformationModalViewState? = null,
)
