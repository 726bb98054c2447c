/*
 * Runs the surname step of registration, where one text field feeds validation and then hands off
 * to the shared register view model. Each text edit passed to onAction goes into a relay. While
 * the screen is resumed, a subscription copies each value into view state, validates it when its
 * text changes, and lets the reducer fold the result into state. The last valid text is kept in
 * lastname. onCreated fills the title and the relay from the shared model before onResumed
 * subscribes.
 */
package com.jaldavex.feature.register.ui.name

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.register.domain.usecase.NameValidator
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jaldavex.sdk.extension.firstWord
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.schedulers.Schedulers
import analytics.RegisterAnalyticsManager
import state.StringResource
import viewmodel.BaseViewModelFactory
import app.lifecycle.NavigationEvent

class RegisterLastnameViewModel public constructor(appContext: Context, private val registerAnalyticsManager: RegisterAnalyticsManager, private val validateNameUseCase: NameValidator, private val registerLastnameViewStateConverter: RegisterLastnameReducer) : StepFragmentBaseViewModel<RegisterLastnameViewState, RegisterViewEffect>(appContext, RegisterLastnameViewState()) {

    public interface ViewModelComponent : BaseViewModelFactory<RegisterLastnameViewModel>

    /**
     * A BehaviorRelay replays its latest value to each new subscriber, so a surname seeded in
     * onCreated, or text typed before a resume, still reaches the pipeline.
     */
    private val textFieldRelay: BehaviorRelay<TextFieldValue> = BehaviorRelay.create()

    private val fragmentId: Int

    /**
     * Null whenever the most recent validation failed, and it is submitted as is.
     */
    private var lastname: String? = null

    private val navigationAction: NavigationEvent

    init {
        this.fragmentId = RegisterDestinations.lastnameFragment
        this.navigationAction = NavigationEvent.NavigateTo(NameDirections.toName())
    }

    override fun getStepIndex(): Int {
        return fragmentId
    }

    override fun onCreated() {
        super.onCreated()
        // The title argument is the first word of the first entry in firstNames, or an empty
        // string when the shared model or the list is missing.
        updateViewState { state -> state.copy(titleViewState = StringResource.Singular(RegisterStrings.lastnameTitle, listOf(getRegisterViewModel()?.firstNames?.firstOrNull()?.let { it.firstWord() } ?: "")))}
        // Puts the cursor at the end of the text, so "Smith" gets TextRange(5).
        getRegisterViewModel()?.surname?.let { surname -> textFieldRelay.accept(TextFieldValue(surname, TextRange(surname.length)))}
    }

    override fun onNotCurrentStep() {
        sendEffect(RegisterViewEffect.Navigation(navigationAction))
    }

    override fun onResumed() {
        super.onResumed()
        registerAnalyticsManager.trackOpenScreen("Registration/Name")
        // doOnNext runs before distinctUntilChanged, so a change to only the cursor or selection
        // still updates fieldValue but is not validated again.
        val disposable = textFieldRelay.doOnNext { textFieldValue -> updateViewState { state -> state.copy(fieldValue = textFieldValue) } }
            .distinctUntilChanged { value: TextFieldValue -> value.text }
            .map { textFieldValue -> validateNameUseCase.validateName(0, textFieldValue.text) }
            .subscribeOn(Schedulers.computation())
            .subscribe { result -> updateViewState { currentState ->
                    val newState = registerLastnameViewStateConverter.reduce(currentState, result)
                    // Reads the text after reduce, so it matches the state that is shown.
                    lastname = if (result.isErr) null else newState.fieldValue.text
                    newState
     }
}
        // The subscription is registered as a pause disposable, and each resume builds a new one.
        disposable?.let { it ->

            addPauseDisposable(it)
        }
    }

    fun onAction(action: RegisterSingleFieldViewAction) {
        if (action is RegisterSingleFieldViewAction.TextChangedAction) {
            onTextChanged(action.textFieldValue)
        }
        else if (action == RegisterSingleFieldViewAction.ClearErrorAction) {
            // Stores lastname, which may be null, on the shared model and sends the navigation
            // effect. Any other action is ignored.
            submitLastname()
        }
    }

    private fun onTextChanged(textFieldValue: TextFieldValue) {
        textFieldRelay.accept(textFieldValue)
    }

    private fun submitLastname() {
        getRegisterViewModel()?.setSurname(lastname)
        onNotCurrentStep()
    }
}
