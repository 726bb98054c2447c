/*
 * Answers whether a reset token passes by reading isOk from the repository's token check.
 */
package com.jaldavex.feature.forgotpassword.domain.usecase

import repository.ForgotPasswordRepository

class IsResetTokenValidUseCase(private val repository: ForgotPasswordRepository) {
    suspend operator fun invoke(token: String): Boolean = repository.checkResetToken(token).isOk
}
