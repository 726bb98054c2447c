/*
 * Every action is a data object with no fields, so each is a single instance with a readable
 * toString. The view model can match them exhaustively in a when without an else branch.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

/**
 * What the personal information screen and its modals send to the view model.
 */
sealed interface PersonalInformationAction {
    data object ActionBack : PersonalInformationAction

    data object ActionBackPressed : PersonalInformationAction

    data object ActionEditClicked : PersonalInformationAction

    data object ActionCloseAccountClicked : PersonalInformationAction

    data object ActionCloseAccount : PersonalInformationAction

    data object ActionRefresh : PersonalInformationAction

    data object ActionLogout : PersonalInformationAction

    data object ActionDismissModal : PersonalInformationAction

    data object ActionNoop : PersonalInformationAction
}
