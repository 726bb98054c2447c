package com.jaldavex.feature.forgotpassword.domain.usecase

import repository.ForgotPasswordRepository

class ChangePasswordUseCase(private val repository: ForgotPasswordRepository) {
    /**
     * The reset token and the new password go straight to the repository, and no checks happen here.
     */
    suspend operator fun invoke(token: String, newPassword: String) =
        repository.resetPassword(token, newPassword)
}
