/*
 * Validates a PESEL against a birth date, first locally and then through AcquisitionService.
 * validatePesel runs checkPesel on the computation scheduler, and PeselValidationMapper turns the
 * outcome into an Observable emitting Pending and then a Result. Only a locally valid PESEL
 * reaches fetchPartnerTerms on the io scheduler; there isAllowed maps to Ok or the wrong-format
 * error, and a failed call maps to a no-argument error.
 */
package com.jaldavex.feature.register.domain.usecase

import acquisition.service.AcquisitionService
import android.content.Context
import com.jaldavex.feature.register.domain.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import registration.CreationAllowed
import app.result.reactive.ResultState
import textfield.validation.TextFieldError

class PeselValidator constructor(
    private val appContext: Context,
    private val registerRepository: AcquisitionService
) {

    companion object {
        private val peselRegex = "^[0-9]{11}$".toRegex()
    }

    /**
     * Called with index + 1, so the ten leading digits get weights 1, 3, 7, 9, 1, 3, 7, 9, 1, 3; a
     * negative index leaves a negative remainder and reaches the throw.
     */
    private fun getPeselMultiplier(peselDigitIndex: Int) = when (peselDigitIndex % 4) {
        0 -> 9
        1 -> 1
        2 -> 3
        3 -> 7
        else -> throw RuntimeException("Invalid input for Pesel multiplier, this can't happen")
    }

    private fun mapResult(creationAllowed: CreationAllowed) =
        if (creationAllowed.isAllowed) {
            Ok(Unit)
        } else {
            Err(TextFieldError(true, appContext.getString(R.string.client_registration_pesel_error_wrong_pesel_format)))
        }

    private fun checkPesel(pesel: String, birthDate: String?): Result<Unit, TextFieldError> {
        return when {
            // A PESEL shorter than 11 characters or a missing birth date yields the no-argument
            // error, unlike the messages below; longer input passes here but fails the regex.
            pesel.length < 11 || birthDate == null || birthDate.isBlank() -> {
                Err(TextFieldError())
            }
            // The format test short-circuits, so isValidChecksum and matchesBirthDate only see
            // exactly 11 digits and digitToInt never meets a non-digit.
            matchesPeselFormat(pesel).not() || isValidChecksum(pesel).not() -> {
                Err(TextFieldError(true, appContext.getString(R.string.client_registration_pesel_error_wrong_pesel_format)))
            }
            matchesBirthDate(pesel, birthDate).not() -> {
                Err(TextFieldError(true, appContext.getString(R.string.client_registration_pesel_error_inconsistent_pesel_date)))
            }
            else -> Ok(Unit)
        }
    }

    // The last digit is the control digit computed from the weighted sum of the preceding ones.
    private fun isValidChecksum(pesel: String): Boolean {
        val lastDigit = pesel.last().digitToInt()
        val computedChecksum = (0 until pesel.length - 1).sumOf { index ->
            pesel[index].digitToInt() * getPeselMultiplier(index + 1)
        } % 10
        // Accepts when lastDigit equals 10 minus the remainder, with a remainder of 0 requiring a
        // last digit of 0; for example 4405140135 weighs to 101, so the eleventh digit must be 9.
        return if (lastDigit != 0 || computedChecksum != 0) {
            (10 - computedChecksum) == lastDigit
        } else {
            true
        }
    }

    private fun matchesPeselFormat(pesel: String): Boolean = peselRegex.matches(pesel)

    // The birth date is encoded as YYMMDD, the month being shifted by 20 for each century after 1900.
    private fun matchesBirthDate(pesel: String, birthDate: String): Boolean {
        // Expects birthDate to start with at least 10 characters in year-month-day form joined by
        // '-'.
        val dateSplit = birthDate.substring(startIndex = 0, endIndex = 10).split("-")

        if (dateSplit.size != 3) {
            return false
        }
        val day = dateSplit.last().toInt()
        val month = dateSplit[1].toInt()
        val year = dateSplit.first().toInt()
        // Example: 2005-03-14 gives "052314" (3 + 20 for the 2000s), and 1985-11-02 gives
        // "851102". The PESEL must start with the result.
        val peselTail = String.format("%02d%02d%02d", year % 100, month + ((year / 100 - 19) * 20), day)
        return pesel.startsWith(peselTail)
    }

    /**
     * Each call binds a new mapper to this pesel, so the remote check uses the same value that
     * passed locally.
     */
    fun validatePesel(pesel: String, birthDate: String?) = Single
        .fromCallable { checkPesel(pesel, birthDate) }
        .subscribeOn(Schedulers.computation())
        .flatMapObservable(PeselValidationMapper(pesel)::mapToState)

    private inner class PeselValidationMapper(private val pesel: String) {

        fun mapToState(result: Result<Unit, TextFieldError>) = if (result.isOk) {
            registerRepository
                .fetchPartnerTerms(pesel)
                .map(::mapResult)
                .onErrorReturnItem(Err(TextFieldError()))
                .subscribeOn(Schedulers.io())
                .map<ResultState> { ResultState.Result(it) }
                .toObservable()
                .startWith(ResultState.Pending)
        } else {
            Single
                .just(result)
                .map<ResultState> { ResultState.Result(it) }
                .toObservable()
                .startWith(ResultState.Pending)
        }
    }
}
