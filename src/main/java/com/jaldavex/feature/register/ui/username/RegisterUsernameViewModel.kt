/*
 * Drives the registration username step: text edits flow through a relay, wait out a pause in
 * typing and are checked by the username use case. Each check result is folded into the view
 * state, along with any suggested alternatives. A second stream joins the accepted username with
 * the suggestion list, so the matching suggestion shows as selected. Both streams subscribe in
 * onResumed, and the relay replays the value that onCreated restored. Continue stores the username
 * on the shared register view model and emits navigation to the opt-in or password step.
 */
package com.jaldavex.feature.register.ui.username

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import textfield.toTextFieldValue
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.lifecycle.NavigationEvent
import app.result.reactive.ResultState
import loadable.getErrorOrNull
import app.selection2.SelectionViewState
import com.jaldavex.feature.register.domain.usecase.CheckUsernameUseCase
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import analytics.RegisterAnalyticsManager
import viewmodel.BaseViewModelFactory
import registration.ValidationFailure
import java.util.concurrent.TimeUnit

class RegisterUsernameViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegisterAnalyticsManager,
    private val validateUsernameUseCase: CheckUsernameUseCase
) : StepFragmentBaseViewModel<RegisterUsernameViewState, RegisterUsernameViewEffect>(
    appContext,
    RegisterUsernameViewState(fieldPlaceholder = appContext.getString(RegisterStrings.usernamePlaceholder))
) {

    override fun getStepIndex(): Int = RegisterDestinations.usernameStep

    /**
     * Null when the accepted text is blank, otherwise the last text pushed to usernameRelay; it is
     * read by selectSuggestion and navigateToOptinOrNext.
     */
    private var username: String? = null

    /**
     * The "" default lets combineLatest emit as soon as it subscribes, because suggestionsRelay
     * also starts with a value.
     */
    private val usernameRelay = BehaviorRelay.createDefault("")
    private val suggestionsRelay = BehaviorRelay.createDefault<List<String>>(emptyList())

    /**
     * This relay has no default, so nothing is validated until text changes or onCreated restores
     * a value; each new subscription replays the latest value.
     */
    private val textFieldValueRelay = BehaviorRelay.create<TextFieldValue>()

    private val passwordNavigation =
        NavigationEvent.NavigateTo(UsernameDirections.actionRegisterUsernameFragmentToRegisterPasswordFragment())

    /**
     * Builds a [RegisterUsernameViewState] from a username validation result
     */
    private fun buildState(
        value: TextFieldValue,
        result: ResultState
    ): RegisterUsernameViewState {
        // Pending and valid results push the text into usernameRelay, while a failure pushes "".
        // That way username tracks only text that has not been rejected.
        return when (result) {
            is ResultState.Pending -> {
                usernameRelay.accept(value.text)
                RegisterUsernameViewState(
                    fieldValue = value,
                    isLoading = true
                )
            }
            is ResultState.Result -> {
                // Generic arguments are erased, so this cast checks only that the payload is a
                // Result.
                @Suppress("UNCHECKED_CAST")
                val data = result.result as Result<Unit, ValidationFailure>
                if (data.isOk) {
                    usernameRelay.accept(value.text)

                    // Only this branch enables the next button.
                    RegisterUsernameViewState(
                        fieldValue = value,
                        validationMessages = persistentListOf(),
                        isNextButtonEnabled = true
                    )
                } else {
                    // A failure always marks the field ERROR, but it shows the reason's message
                    // only when displayMessage is true.
                    val error = data.error
                    usernameRelay.accept("")
                    RegisterUsernameViewState(
                        fieldValue = value,
                        fieldState = InputFieldState.ERROR,
                        validationMessages = when {
                            error.reason.displayMessage -> (persistentListOf(
                                ValidationMessage(
                                    text = error.reason.errorMessage,
                                    style = InputFieldStepStatus.ERROR
                                )
                            ))
                            else -> persistentListOf()
                        }
                    )
                }
            }
        }
    }

    /**
     * The username, which may be null, is stored before either navigation.
     */
    private fun navigateToOptinOrNext() {
        getRegisterViewModel()?.setUsername(username)
        if (getRegisterViewModel()?.isTestEnvironment.isTrue() &&
            getRegisterViewModel()?.isDismissed.isTrue()
        ) {
            // Clearing the flag sends the next Continue down the password branch.
            getRegisterViewModel()?.isDismissed = false
            sendEffect(
                RegisterUsernameViewEffect.Navigation(
                    NavigationEvent.NavigateTo(
                        UsernameDirections.actionRegisterUsernameFragmentToRegisterOptinFragment()
                    )
                )
            )
        } else {
            onNotCurrentStep()
        }
    }

    private fun selectSuggestion(selectedSuggestion: String) {
        // Picking the suggestion that already matches does nothing; any other choice is fed in
        // exactly as typed text, so it is validated the same way.
        if (username != selectedSuggestion) {
            setTextFieldValue(selectedSuggestion.toTextFieldValue())
        }
    }

    private fun setTextFieldValue(value: TextFieldValue) {
        textFieldValueRelay.accept(value)
    }

    override fun onCreated() {
        super.onCreated()
        // Restore the previously stored value, with the cursor at its end
        getRegisterViewModel()?.username?.let { curr ->
            textFieldValueRelay.accept(TextFieldValue(curr, TextRange(curr.length)))
        }
    }

    override fun onResumed() {
        super.onResumed()

        // The screen is tracked on every resume, not once per creation.
        registerAnalyticsManager.trackOpenScreen("Registration/Pseudo")

        // For example, suggestions ["ana1", "ana2"] with username "ana2" mark only the second as
        // selected; a blank username selects none.
        addPauseDisposable(
            Observable.combineLatest(
                usernameRelay,
                suggestionsRelay,
                BiFunction<String, List<String>, Unit> { username, suggestions ->
                    if (username.isBlank()) {
                        this.username = null
                    } else {
                        this.username = username
                    }

                    updateViewState { ctx ->
                        ctx.copy(
                            suggestions = (suggestions.map { validation ->
                                    SelectionViewState(
                                        selectionText = validation,
                                        isSelected = validation == username
                                    )
                                }).toImmutableList()
                        )
                    }
                }
            ).subscribe()
        )

        // The first doOnNext mirrors every edit, including cursor moves. distinctUntilChanged on
        // text stops cursor-only changes from validating again. The next step reselects
        // suggestions and disables the button until a check returns. debounce waits 300 ms after
        // the last keystroke, and switchMap drops any check still running for older text.
        addPauseDisposable(
            textFieldValueRelay
                .doOnNext { updateViewState { model -> model.copy(fieldValue = it) } }
                .distinctUntilChanged { value -> value.text }
                .doOnNext { value ->
                    updateViewState { state ->
                        state.copy(
                            suggestions = (state.suggestions.map { it.copy(isSelected = it.selectionText == value.text) }).toImmutableList(),
                            isNextButtonEnabled = false
                        )
                    }
                }
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap { textFieldValue ->
                    validateUsernameUseCase.checkUsername(textFieldValue.text)
                        .doOnNext {
                            // An emission without a ValidationFailure error empties the
                            // suggestions.
                            suggestionsRelay.accept(
                                it.getErrorOrNull<ValidationFailure>()?.suggestions ?: emptyList()
                            )
                        }
                        .map { result -> buildState(textFieldValue, result) }
                }
                .subscribe { newState ->
                    updateViewState { state ->
                        state.copy(
                            fieldState = newState.fieldState,
                            validationMessages = newState.validationMessages,
                            isLoading = newState.isLoading,
                            isNextButtonEnabled = state.fieldValue.text == newState.fieldValue.text &&
                                    newState.isNextButtonEnabled
                        )
                    }
                }
        )
    }

    /**
     * This emits navigation to the password step.
     */
    override fun onNotCurrentStep() {
        sendEffect(
            RegisterUsernameViewEffect.Navigation(passwordNavigation)
        )
    }

    fun onAction(action: RegisterUsernameAction) {
        when (action) {
            is RegisterUsernameAction.TextChanged -> setTextFieldValue(action.value)
            is RegisterUsernameAction.SuggestionSelected -> selectSuggestion(action.suggestion)
            RegisterUsernameAction.Continue -> navigateToOptinOrNext()
        }
    }

    interface Factory : BaseViewModelFactory<RegisterUsernameViewModel>
}
