/*
 * Carries a decoded reset-password error body as a throwable exception.
 */
package com.jaldavex.feature.forgotpassword.data.api.dto

class ResetPasswordApiException(val error: ResetPasswordErrorDto) : Exception()
