package com.jaldavex.login.forgotpassword

/**
 * Effects of the new-password screen: close it (back press), or go to login (close button, or
 * after a successful reset).
 */
sealed interface ForgotPasswordEvent {
    data object Close : ForgotPasswordEvent

    data object GoToLogin : ForgotPasswordEvent
}
