/*
 * Passes the given token string unchanged to the repository's resetPasswordWithEmail and returns
 * its result.
 */
package com.jaldavex.feature.forgotpassword.domain.usecase

import repository.ForgotPasswordRepository

class ResetPasswordUseCase(private val repository: ForgotPasswordRepository) {
    suspend operator fun invoke(token: String) = repository.resetPasswordWithEmail(token)
}
