/*
 * Drives the birthdate step of registration by turning digits typed into a masked field into a
 * validated date, which is then saved on the parent register view model. Text field values go into
 * a BehaviorRelay, and a pipeline started in onResumed validates them and reduces the results into
 * view state. onCreated pushes any saved birthdate back into the relay, so it flows through the
 * same pipeline. Submitting stores the last validated date in server format and sends a navigation
 * effect.
 */
package com.jaldavex.feature.register.ui.birthdate

import android.content.Context
import account.age.AgeValidationError
import com.github.michaelbull.result.Result
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.compose.text.MaskedVisualTransformation
import com.jaldavex.feature.birthdate.ui.BirthdateViewState
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.lifecycle.NavigationEvent
import resources.ReferralResourceKeys
import textfield.toTextFieldValue
import analytics.RegisterAnalyticsManager
import app.age.BirthDateValidator
import viewmodel.BaseViewModelFactory

class RegisterBirthdateViewModel (
    appContext: Context,
    private val registerAnalyticsManager: RegisterAnalyticsManager,
    private val validateBirthdateUseCase: BirthDateValidator,
    private val registerBirthdateViewStateConverter: RegisterBirthdateReducer,
) : StepFragmentBaseViewModel<RegisterBirthdateViewState, RegisterViewEffect>(
    appContext,
    RegisterBirthdateViewState(
        birthdateViewState = BirthdateViewState(
            placeholderText = appContext.getString(ReferralResourceKeys.birthdatePlaceholder).uppercase(),
        ),
    ),
) {

    /**
     * Last date returned by the validator; submitBirthdate does nothing while this is null.
     */
    private var selectedBirthdate: Date? = null
    override fun getStepIndex(): Int = RegisterDestinations.BIRTHDATE

    /**
     * Both formats use UTC, so a date converted from one to the other keeps the same calendar day.
     */
    private val serverDateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        Locale.US,
    ).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private val displayDateFormat = SimpleDateFormat(
        appContext.getString(ReferralResourceKeys.birthdateFormat),
        Locale.getDefault(),
    ).apply {
        isLenient = false
        timeZone = TimeZone.getTimeZone("UTC")
    }


    /**
     * Built once and reused for every navigation effect this step sends.
     */
    private val navigationEvent = NavigationEvent.NavigateTo(BirthdateDirections.toBirthdate())

    override fun onNotCurrentStep() {
        sendEffect(RegisterViewEffect.Navigation(navigationEvent))
    }

    private val dateMaskFormatter = MaskedVisualTransformation(
        mask = "##/##/####",
        maskChar = '#',
    )

    /**
     * Holds the latest field value and replays it to each new subscriber, so a value pushed in
     * onCreated reaches the pipeline started in onResumed.
     */
    private val textFieldRelay = BehaviorRelay.createDefault(TextFieldValue())

    override fun onCreated() {
        super.onCreated()
        getRegisterViewModel()?.let {
            val savedBirthdate = it.birthdate ?: return@let
            // Restore path: server string to Date, then to display text, then to bare digits,
            // stopping quietly if any step yields null.
            serverDateFormat.parse(savedBirthdate)?.let { date ->
                displayDateFormat.format(date)?.let { formattedDate ->
                    dateMaskFormatter.extractUnmasked(formattedDate)?.let { unmasked ->
                        textFieldRelay.accept(unmasked.toTextFieldValue())
                    }
                }
            }
        }
    }

    override fun onResumed() {
        super.onResumed()
        registerAnalyticsManager.trackOpenScreen("Registration/BirthDate")
        // The pipeline is rebuilt on each resume, and the relay replays its current value into it
        // straight away.
        textFieldRelay
            // Only raw input of at most 8 digits is accepted
            .filter { it.text.length <= 8 && it.text.all { char -> char.isDigit() } }
            .doOnNext { textFieldValue ->
                updateViewState {
                    // Runs before distinctUntilChanged, so cursor and selection changes still
                    // reach the view even when the text is unchanged.
                    it.copy(
                        birthdateViewState = it.birthdateViewState.copy(
                            fieldValue = textFieldValue,
                        ),
                    )
                }
            }
            .distinctUntilChanged { textFieldValue -> textFieldValue.text }
            .map { textFieldValue ->
                validateBirthdateUseCase.validate(dateMaskFormatter.applyMask(textFieldValue.text).text)
            }
            .subscribeOn(Schedulers.computation())
            .subscribe { result ->
                result.date?.let { selectedBirthdate = it }
                // The reducer maps the validation result onto the view state.
                updateViewState {
                    registerBirthdateViewStateConverter.reduce(
                        it,
                        result = result.validationResult as Result<Unit, AgeValidationError>,
                    )
                }
            }
            .addPauseDisposable()
    }

    fun handleAction(action: RegisterSingleFieldViewAction) {
        when (action) {
            is RegisterSingleFieldViewAction.TextChangedAction -> {
                emitTextFieldValue(action.textFieldValue)
            }

            // This action is what submits the current birthdate.
            RegisterSingleFieldViewAction.ClearErrorAction -> {
                submitBirthdate()
            }
        }
    }


    private fun submitBirthdate() {
        val birthdateToSave = selectedBirthdate ?: return
        // The date is stored in the server format, the same one onCreated parses when restoring.
        getRegisterViewModel()?.setBirthdate(serverDateFormat.format(birthdateToSave))
        onNotCurrentStep()
    }

    private fun emitTextFieldValue(textFieldValue: TextFieldValue) {
        textFieldRelay.accept(textFieldValue)
    }

    interface Factory : BaseViewModelFactory<RegisterBirthdateViewModel>
}
