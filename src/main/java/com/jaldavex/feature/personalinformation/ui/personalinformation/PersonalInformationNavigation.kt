package com.jaldavex.feature.personalinformation.ui.personalinformation

import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation

/**
 * Where the personal information screen sends the user: back, home, or to the edit screen with
 * the loaded details.
 */
sealed interface PersonalInformationNavigation {
    data object NavigateBack : PersonalInformationNavigation
    data object NavigateHome : PersonalInformationNavigation
    data class NavigateToEdit(val destination: PersonalInformation) : PersonalInformationNavigation
}
