/*
 * Drives the birthdate step of a login digest. Each edit goes through onBirthdateChanged, which
 * filters the raw digits, validates the masked text, keeps the date in the server's format in
 * validBirthdate and toggles the shared digest button on the DigestViewModel. initialize hands
 * submit to a DigestRequestRunner built on that same DigestViewModel, so the typed date leaves the
 * screen only when the runner calls submit. initialize must run before any request can be made,
 * and dispose clears the job it started.
 */
package com.jaldavex.feature.login.ui.digest.birthdate

import account.age.AgeValidationError
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.age.BirthDateValidator
import app.strings.StringIds
import app.verify.BirthdateInfo
import app.verify.VerificationStep
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import com.github.michaelbull.result.getError
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.compose.text.MaskedVisualTransformation
import com.jaldavex.feature.birthdate.ui.BirthdateViewState
import com.jaldavex.feature.login.domain.usecase.digest.SubmitDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestException
import com.jaldavex.feature.login.ui.digest.DigestRequestRunner
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The digest birthdate step: checks the birthdate as it is typed, enables the digest button once
 * it is valid, and sends it when the digest asks for the request.
 */
class DigestBirthdateViewModel(
    appContext: Context,
    private val digestViewModel: DigestViewModel,
    private val validateBirthdateUseCase: BirthDateValidator,
    private val validateDigestBirthdateUseCase: SubmitDigestUseCase,
) : SimpleBaseViewModel<BirthdateViewState, Unit>(appContext, BirthdateViewState()) {

    /**
     * Lets the caller supply the DigestViewModel at creation, since the runner and the button both
     * use it.
     */
    fun interface DigestBirthdateViewModelFactory {
        fun createViewModel(digestViewModel: DigestViewModel): DigestBirthdateViewModel
    }

    private val digestRequestRunner = DigestRequestRunner(appContext, digestViewModel)

    // Read once, at construction, as the limits step does.
    private val birthdateStep = digestViewModel.digestState.value as? VerificationStep.Birthdate

    // Holds the typed birthdate, in the server's format, only while it is valid.
    private var validBirthdate: String? = null

    // As the registration's birthdate step: the field holds the digits, checked masked, and the
    // date is sent in the server's format.
    private val dateMaskFormatter = MaskedVisualTransformation(mask = "##/##/####", maskChar = '#')
    /**
     * The zone is set to UTC so the literal Z suffix matches the time written; with the device
     * zone the hours, and near midnight the day, would shift.
     */
    private val serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun initialize() {
        // The job is registered with addStopJob, the group that dispose clears through
        // clearStopResources.
        viewModelScope.launch {
            digestRequestRunner.runRequest(::submit)
        }.addStopJob()
    }

    fun onResume() = Unit

    fun onPause() = Unit

    fun dispose() = clearStopResources()

    fun onAction(action: DigestBirthdateViewAction) {
        when (action) {
            is DigestBirthdateViewAction.BirthdateChanged -> onBirthdateChanged(action.value)
        }
    }

    private fun onBirthdateChanged(value: TextFieldValue) {
        // Text longer than eight characters or holding any non-digit is dropped without touching
        // the view state, so the field keeps its last value; for example 0102199a is ignored.
        // Empty text passes and is validated.
        if (value.text.length > 8 || !value.text.all { it.isDigit() }) return
        // The digits fill the eight '#' slots of the mask before validation.
        val result = validateBirthdateUseCase.validate(dateMaskFormatter.applyMask(value.text).text)
        val validation = result.validationResult
        // A missing date resets validBirthdate to null, so a later submit returns an error instead
        // of sending a stale date.
        validBirthdate = result.date?.let(serverDateFormat::format)
        digestViewModel.setButtonEnabled(validation.isOk)
        // A date still being typed shows no error; an invalid or underage one does.
        val message = when (validation.getError()) {
            AgeValidationError.INVALID_AGE -> getString(StringIds.loc_invalid_age_error)
            AgeValidationError.UNDERAGE -> getString(StringIds.loc_under_age_error)
            else -> null
        }
        updateViewState {
            it.copy(
                fieldValue = value,
                state = if (message != null) InputFieldState.ERROR else InputFieldState.DEFAULT,
                validationMessages = message?.let { text ->
                    persistentListOf(ValidationMessage(text = text, style = InputFieldStepStatus.ERROR))
                } ?: persistentListOf(),
            )
        }
    }

    private suspend fun submit(): Result<Unit, DigestException> {
        // birthdateStep is null when the digest state was not a Birthdate step at construction.
        val step = birthdateStep ?: return Err(DigestException(IllegalStateException("Digest is null")))
        val birthdate = validBirthdate
            ?: return Err(DigestException(IllegalStateException("Birthdate to submit should not be null")))
        // The use case's success value is dropped and its error is wrapped, so the runner only
        // ever sees a DigestException.
        return validateDigestBirthdateUseCase.execute(BirthdateInfo(step.id, birthdate))
            .fold(
                success = { Ok(Unit) },
                failure = { Err(DigestException(it)) },
            )
    }
}
