/*
 * Exception carrying, in its type property, which of four password-reset failures occurred.
 */
package com.jaldavex.feature.forgotpassword.domain

class ResetPasswordException(val type: ResetPasswordErrorType) : Exception() {
    enum class ResetPasswordErrorType {
        ACCOUNT_COULD_NOT_BE_REACTIVATED, INVALID_PASSWORD_FORMAT, INVALID_TOKEN, PASSWORD_IDENTICAL_TO_PREVIOUS_ONES;
    }
}
