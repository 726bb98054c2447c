package repository

import com.github.michaelbull.result.Result

/**
 * Forgotten password: asks for a reset mail, checks the reset token of that mail, and sets the new
 * password with it.
 */
interface ForgotPasswordRepository {
    suspend fun resetPassword(token: String, password: String): Result<Unit, Throwable>
    suspend fun resetPasswordWithEmail(email: String): Result<Unit, Throwable>
    suspend fun checkResetToken(token: String): Result<Unit, Throwable>
}
