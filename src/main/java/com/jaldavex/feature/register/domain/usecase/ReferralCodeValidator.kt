/*
 * Checks a referral code in two stages and reports the outcome as a stream of ResultState values.
 * First a local format check runs through FieldFormatValidator. Only when that check reports
 * isLoading is a remote check made through the session repository. Both paths emit
 * ResultState.Pending first, then one ResultState.Result wrapping Ok(TextFieldSuccess) or
 * Err(TextFieldError).
 */
package com.jaldavex.feature.register.domain.usecase

import android.content.Context
import app.result.reactive.ResultState
import app.session.SessionRepository
import com.jaldavex.feature.referral.domain.model.ReferralValidation
import com.jaldavex.feature.register.ui.RegisterStrings
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import io.reactivex.Observable
import io.reactivex.Single
import textfield.validation.TextFieldError
import textfield.validation.TextFieldSuccess

class ReferralCodeValidator(
    private val appContext: Context,
    private val referralRepository: SessionRepository,
    private val validateFieldFormatUseCase: FieldFormatValidator
) {
    /**
     * The limits 6 and 20 and an alphanumeric pattern go to FieldFormatValidator. Both limits
     * share lengthErrorMessage, so a code that is too short and one that is too long show the same
     * text.
     */
    private fun validateCode(code: String): Observable<ResultState> {
        val result = validateFieldFormatUseCase
            .validate(
                code,
                FieldFormatValidator.Params(
                    minimumSize = 6,
                    minimumCheckErrorMessage = appContext.getString(RegisterStrings.lengthErrorMessage),
                    maximumSize = 20,
                    maximumCheckErrorMessage = appContext.getString(RegisterStrings.lengthErrorMessage),
                    pattern = ValidationPatterns.getAlphanumericPattern()
                )
            )

        // Format accepted: check the code remotely
        if (result.isLoading) {
            // The result of removeSession is cast to Single<ReferralValidation>. retry(1)
            // resubscribes once after an error, so the remote check runs at most twice before
            // onErrorReturn turns the failure into the generic message.
            @Suppress("UNCHECKED_CAST")
            return (referralRepository.removeSession(code) as Single<ReferralValidation>)
                .retry(1)
                .map {
                    when {
                        // Only isValid equal to false gives the invalid-code error; every other
                        // value reaches the else branch.
                        it.isValid == false -> {
                            Err(
                                TextFieldError(
                                    displayMessage = true,
                                    errorMessage = appContext.getString(RegisterStrings.invalidCodeMessage)
                                )
                            )
                        }
                        else -> {
                            Ok(
                                TextFieldSuccess(
                                    displayMessage = true,
                                    successMessage = appContext.getString(RegisterStrings.validCodeMessage)
                                )
                            )
                        }
                    }
                }
                .onErrorReturn { throwable ->
                    errorToResult(throwable)
                }
                .map<ResultState> { value: Result<TextFieldSuccess, TextFieldError> ->
                    ResultState.Result(value)
                }
                .toObservable()
                .startWith(ResultState.Pending)
        }
        // A non-null errorMessage takes priority and keeps the validator's displayError flag.
        // Otherwise isValid chooses a bare Ok or Err with default fields.
        return Single.just(
            result.errorMessage?.let { errorMessage ->
                Err(
                    TextFieldError(displayMessage = result.displayError, errorMessage = errorMessage)
                )
            } ?: run {
                if (result.isValid) {
                    Ok(TextFieldSuccess())
                } else {
                    Err(TextFieldError())
                }
            }
        )
            .map<ResultState> { value: Result<TextFieldSuccess, TextFieldError> ->
                ResultState.Result(value)
            }
            .toObservable()
            .startWith(ResultState.Pending)
    }

    /**
     * The throwable is not examined, so any remote failure maps to the same generic message.
     */
    private fun errorToResult(throwable: Throwable): Result<TextFieldSuccess, TextFieldError> {
        return Err(
            TextFieldError(
                displayMessage = true,
                errorMessage = appContext.getString(RegisterStrings.genericErrorMessage)
            )
        )
    }

    /**
     * The format check runs as soon as validate is called, before anything subscribes.
     */
    fun validate(referralCode: String): Observable<ResultState> {
        return validateCode(referralCode)
    }
}
