package com.jaldavex.login.forgotpassword

/**
 * Where the forgotten-password request screen sends the user: back, closing the screen.
 */
sealed interface Navigation {
    data object ForgotPasswordBack : Navigation
}
