/*
 * Runs the three password-reset endpoints as suspend calls on the supplied dispatcher. The token
 * check and the reset-email request pass any failure straight through to the caller. Only the
 * password change turns a 400 response into a ResetPasswordApiException built from the parsed
 * error body.
 */
package com.jaldavex.feature.forgotpassword.data.api

import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordApiException
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordRequestDto
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordWithEmailRequestDto
import kotlinx.coroutines.withContext
import forgotpassword.parser.ResetPasswordErrorParser
import retrofit2.HttpException
import retrofit2.Retrofit
import kotlin.coroutines.CoroutineContext

class ResetPasswordApiClient(
    kongRetrofit: Retrofit,
    private val ioDispatcher: CoroutineContext,
    private val resetPasswordErrorDtoMapper: ResetPasswordErrorParser
) {

    /**
     * Built once per client from the given Retrofit, so every call on this client shares one
     * service proxy.
     */
    private val service = kongRetrofit.create(ResetPasswordService::class.java)

    suspend fun validateResetToken(token: String) {
        withContext(ioDispatcher) {
            service.checkResetToken(token)
        }
    }

    suspend fun requestPasswordReset(request: ResetPasswordWithEmailRequestDto) {
        withContext(ioDispatcher) {
            service.requestPasswordResetEmail(request)
        }
    }

    suspend fun resetPassword(token: String, request: ResetPasswordRequestDto) {
        withContext(ioDispatcher) {
            try {
                service.changePassword(token, request)
            } catch (e: HttpException) {
                // A 400 response carries the reasons for the rejection in its error body.
                if (e.code() == 400) {
                    val errorBody = e.response()?.errorBody()?.string()
                    // A 400 with no readable body, or one the parser maps to null, fails here with
                    // IllegalArgumentException rather than with the API exception.
                    val errors = requireNotNull(errorBody?.let { body ->
                        resetPasswordErrorDtoMapper.parseResetPasswordError(body)
                    })

                    throw ResetPasswordApiException(errors)
                } else throw e
            }
        }
    }
}
