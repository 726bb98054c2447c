/*
 * Exposes the string resource ids of the login and reset password screens as static int constants,
 * each assigned from R.string. The values are ids, not text, so they must be resolved through
 * resources before they are shown.
 */
package com.jaldavex.login;

/**
 * String ids of the login and reset password screens.
 */
public final class LoginStrings {
    public static final int genericError = R.string.generic_error;
    public static final int resetPasswordAccountNotReactivated = R.string.reset_password_account_not_reactivated;
    public static final int resetPasswordErrorButton = R.string.reset_password_error_button;
    public static final int resetPasswordErrorTitle = R.string.reset_password_error_title;
    public static final int resetPasswordIdenticalPassword = R.string.reset_password_identical_password;
    public static final int resetPasswordInvalidPasswordFormat = R.string.reset_password_invalid_password_format;
    public static final int resetPasswordInvalidToken = R.string.reset_password_invalid_token;
    public static final int resetPasswordSuccessButton = R.string.reset_password_success_button;
    public static final int resetPasswordSuccessMessage = R.string.reset_password_success_message;

    /**
     * The private constructor keeps the class from being instantiated; it only carries constants.
     */
    private LoginStrings() {
    }
}
