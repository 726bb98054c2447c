/*
 * Converts an API-layer reset-password failure into the domain exception by translating its DTO
 * error type into the domain error type of the same name. map keeps no state, so one instance can
 * serve any number of calls.
 */
package app.loader

import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordApiException
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordErrorDto
import com.jaldavex.feature.forgotpassword.domain.ResetPasswordException

class ResetPasswordExceptionMapper {
    fun map(apiError: ResetPasswordApiException): ResetPasswordException {
        // The when is used as an expression with no else branch, so every DTO type needs a branch,
        // and a new DTO value stops compilation here until it is mapped.
        val errorType = when (apiError.error.type) {
            ResetPasswordErrorDto.ResetPasswordErrorType.ACCOUNT_COULD_NOT_BE_REACTIVATED ->
                ResetPasswordException.ResetPasswordErrorType.ACCOUNT_COULD_NOT_BE_REACTIVATED

            ResetPasswordErrorDto.ResetPasswordErrorType.INVALID_PASSWORD_FORMAT ->
                ResetPasswordException.ResetPasswordErrorType.INVALID_PASSWORD_FORMAT

            ResetPasswordErrorDto.ResetPasswordErrorType.INVALID_TOKEN ->
                ResetPasswordException.ResetPasswordErrorType.INVALID_TOKEN

            ResetPasswordErrorDto.ResetPasswordErrorType.PASSWORD_IDENTICAL_TO_PREVIOUS_ONES ->
                ResetPasswordException.ResetPasswordErrorType.PASSWORD_IDENTICAL_TO_PREVIOUS_ONES
        }

        return ResetPasswordException(errorType)
    }
}
