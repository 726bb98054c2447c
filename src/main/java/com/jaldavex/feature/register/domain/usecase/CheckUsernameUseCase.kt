/*
 * Checks a username in two stages and reports progress as a stream of ResultState values. First it
 * checks the format locally through FieldFormatValidator. When the format passes, it asks
 * AcquisitionService whether the name is free. Both paths emit ResultState.Pending first and then
 * one ResultState.Result that wraps an Ok or an Err carrying ValidationFailure. Error texts are
 * read from appContext at the time of the call.
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import acquisition.service.AcquisitionService
import com.jaldavex.feature.register.ui.RegisterStrings
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import io.reactivex.Observable
import io.reactivex.Single
import registration.ValidationFailure
import app.result.reactive.ResultState
import textfield.validation.TextFieldError

class CheckUsernameUseCase(
    private val appContext: Context,
    private val validateFieldFormatUseCase: FieldFormatValidator,
    private val registerRepository: AcquisitionService
) {

    fun checkUsername(username: String): Observable<ResultState> = validateUsername(username)

    private fun validateUsername(username: String): Observable<ResultState> {
        // The minimum and maximum checks share one length message, so "abcde" (5 characters) and a
        // 21-character name both show the same error.
        val validationParams = FieldFormatValidator.Params(
            isFieldOptional = false,
            minimumSize = MINIMUM_USERNAME_SIZE,
            minimumCheckErrorMessage = appContext.getString(RegisterStrings.usernameLengthError),
            maximumSize = MAXIMUM_USERNAME_SIZE,
            maximumCheckErrorMessage = appContext.getString(RegisterStrings.usernameLengthError),
            pattern = ValidationPatterns.getNamePattern()
        )

        val fieldState = validateFieldFormatUseCase.validate(username, validationParams)

        // FieldFormatValidator sets isLoading only when the text is non-empty, within 6..20
        // characters and matches the pattern, so only well-formed names reach the service.
        return if (fieldState.isLoading) {
            registerRepository.fetchPartnerData(
                username = username
            ).map { usernameAvailable ->
                if (usernameAvailable.isAvailable) {
                    Ok(Unit)
                } else {
                    // The rejection carries the service's userNames list along with the message.
                    val errorMessage = appContext.getString(RegisterStrings.usernameUnavailableError)
                    Err(
                        ValidationFailure(
                            TextFieldError(
                                displayMessage = true,
                                errorMessage = errorMessage
                            ), usernameAvailable.userNames
                        )
                    )
                }
            }.onErrorReturn {
                // Any failure from the fetch or from the mapping above becomes a displayed generic
                // error, so the stream does not end with an error.
                val errorMessage = appContext.getString(RegisterStrings.genericError)
                Err(
                    ValidationFailure(
                        TextFieldError(
                            displayMessage = true,
                            errorMessage = errorMessage
                        )
                    )
                )
            }
                .map<ResultState> { ResultState.Result(it) }
                .toObservable()
                .startWith(ResultState.Pending)
        } else {
            // A format failure with a message (a length or pattern error) is wrapped with the
            // validator's displayError flag.
            val validationResult = if (fieldState.errorMessage != null) {
                Err(
                    ValidationFailure(
                        TextFieldError(
                            displayMessage = fieldState.displayError,
                            errorMessage = fieldState.errorMessage!!
                        )
                    )
                )
            } else {
                // Empty text has no message here: an optional field gives Ok, and this required
                // field gives a bare ValidationFailure.
                if (fieldState.isValid) {
                    Ok(Unit)
                } else {
                    Err(ValidationFailure())
                }
            }
            // Pending is emitted before the result even though the local result is already known,
            // so observers see the same sequence on both paths.
            Single.just(validationResult)
                .map<ResultState> { ResultState.Result(it) }
                .toObservable()
                .startWith(ResultState.Pending)
        }
    }

    private companion object {
        const val MINIMUM_USERNAME_SIZE = 6
        const val MAXIMUM_USERNAME_SIZE = 20
    }
}
