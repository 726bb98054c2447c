package com.jaldavex.inappmessage.ui.birthday

/**
 * What the user does on the birthday screen: close it, or follow its call to action.
 */
sealed interface BirthdayFullScreenAction {
    object Close : BirthdayFullScreenAction

    object Cta : BirthdayFullScreenAction
}
