package com.jaldavex.feature.forgotpassword.domain.usecase

import repository.ForgotPasswordRepository

class ChangePasswordUseCase(private val repository: ForgotPasswordRepository) {
    /**
     * Both passwords go straight to the repository, and no checks happen here.
     */
    suspend operator fun invoke(oldPassword: String, newPassword: String) =
        repository.resetPassword(oldPassword, newPassword)
}
