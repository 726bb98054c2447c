/*
 * Implements the forgot-password repository by forwarding each call to the API client on the
 * injected coroutine context and returning failures as Err results. All three operations follow
 * one pattern: run the client call inside withContext, catch any throwable with runCatching,
 * rethrow cancellation so the coroutine stops, and return other failures as the error value. Only
 * resetPassword translates ResetPasswordApiException through the mapper; the other two pass
 * failures through unchanged.
 */
package com.jaldavex.feature.forgotpassword.data.repository

import com.jaldavex.feature.forgotpassword.data.api.ResetPasswordApiClient
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordApiException
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordRequestDto
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordWithEmailRequestDto
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.runCatching
import repository.ForgotPasswordRepository
import kotlinx.coroutines.withContext
import app.loader.ResetPasswordExceptionMapper
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

internal class ResetPasswordRepositoryImpl(
    private val apiClient: ResetPasswordApiClient,
    private val defaultDispatcher: CoroutineContext,
    private val resetPasswordErrorMapper: ResetPasswordExceptionMapper,
) : ForgotPasswordRepository {

    override suspend fun resetPassword(
        token: String,
        password: String,
    ): Result<Unit, Throwable> = withContext(defaultDispatcher) {
        // A successful client call yields Ok(Unit); any throwable, including coroutine
        // cancellation, is caught here and becomes Err, which is why mapError has to inspect it.
        runCatching {
            apiClient.resetPassword(
                token,
                ResetPasswordRequestDto(password),
            )
        }
            .mapError { throwable ->
                // Cancellation must propagate instead of being wrapped as an error
                if (throwable is CancellationException) {
                    // Throwing from inside mapError leaves withContext, so the caller sees
                    // cancellation instead of an Err value.
                    throw throwable
                }

                // For example, a ResetPasswordApiException is replaced by whatever the mapper
                // returns, while any other exception stays as it is.
                return@mapError when (throwable) {
                    is ResetPasswordApiException -> resetPasswordErrorMapper.map(throwable)
                    else -> throwable
                }
            }
    }

    override suspend fun resetPasswordWithEmail(email: String): Result<Unit, Throwable> {
        return withContext(defaultDispatcher) {
            runCatching {
                apiClient.requestPasswordReset(
                    ResetPasswordWithEmailRequestDto(
                        email,
                    ),
                )
            }.mapError { throwable ->
                if (throwable is CancellationException) {
                    throw throwable
                }

                return@mapError throwable
            }
        }
    }

    override suspend fun checkResetToken(token: String): Result<Unit, Throwable> {
        return withContext(defaultDispatcher) {
            runCatching {
                apiClient.validateResetToken(
                    token,
                )
            }.mapError { throwable ->
                if (throwable is CancellationException) {
                    throw throwable
                }

                return@mapError throwable
            }
        }
    }
}
