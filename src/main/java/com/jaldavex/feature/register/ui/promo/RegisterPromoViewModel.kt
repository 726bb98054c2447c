/*
 * Runs the promo-code step of registration. Text edits from handleAction go into a relay, and
 * onResumed subscribes to it: each value is copied into the view state, a change of text clears
 * validation and disables Next, and the text is validated once typing pauses. The mapper builds
 * the view state from each validation state and text pair. Only an ok result keeps the text in
 * promoCode. Submitting passes that code to the parent register view model and sends a Back
 * navigation effect.
 */
package com.jaldavex.feature.register.ui.promo

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.register.domain.usecase.CodeValidator
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import io.reactivex.schedulers.Schedulers
import app.lifecycle.NavigationEvent
import app.result.reactive.ResultState
import app.result.reactive.isOk
import immutable.emptyValidationMessages
import com.jakewharton.rxrelay2.BehaviorRelay
import viewmodel.BaseViewModelFactory
import java.util.concurrent.TimeUnit

class RegisterPromoViewModel(
    appContext: Context,
    private val validatePromocodeUseCase: CodeValidator,
    private val registerPromoViewStateConverter: RegisterPromoViewStateMapper
) : StepFragmentBaseViewModel<RegisterPromoViewState, RegisterViewEffect>(
    appContext,
    RegisterPromoViewState()
) {

    /**
     * Rewritten on every validation emission: it holds the text when isOk holds for the state,
     * otherwise null, and it is null before any validation.
     */
    private var promoCode: String? = null
    override fun getStepIndex(): Int = RegisterDestinations.PROMO
    /**
     * Every submission sends this Back event as its navigation effect.
     */
    private val dispatchers: NavigationEvent = NavigationEvent.Back

    /**
     * A BehaviorRelay keeps its latest value, so the chain built in each onResumed first gets the
     * last text, including the prefill from onCreated.
     */
    private val textFieldValueRelay = BehaviorRelay.create<TextFieldValue>()

    override fun onCreated() {
        super.onCreated()
        // Prefills the field with promoCodeOrVoucher and puts the caret at the end, e.g. a 7-character
        // value gets TextRange(7).
        getRegisterViewModel()?.promoCodeOrVoucher?.let {
            textFieldValueRelay.accept(TextFieldValue(text = it, selection = TextRange(it.length)))
        }
    }

    override fun onResumed() {
        super.onResumed()
        // A new chain is built on each resume and registered through addPauseDisposable.
        addPauseDisposable(
            textFieldValueRelay
                .doOnNext { newValue ->
                    updateViewState {
                        // Runs for every value, so caret or selection moves reach the field at
                        // once, even when the text is unchanged.
                        it.copy(
                            inputFieldViewState = it.inputFieldViewState.copy(
                                value = newValue
                            )
                        )
                    }
                }
                .distinctUntilChanged { it: TextFieldValue -> it.text }
                .doOnNext {
                    // Reached only when the text differs from the previous value. Old messages are
                    // cleared and Next stays disabled until a new result is mapped.
                    updateViewState {
                        it.copy(
                            inputFieldViewState = it.inputFieldViewState.copy(
                                validationMessages = emptyValidationMessages()
                            ),
                            isNextButtonEnabled = false
                        )
                    }
                }
                .debounce(500L, TimeUnit.MILLISECONDS)
                .switchMap { textFieldValue ->
                    validatePromocodeUseCase
                        .validateCode(textFieldValue.text)
                        .map<ResultState> { ResultState.Result(it) }
                        .toObservable()
                        .startWith(ResultState.Pending)
                        .map { apiResultState ->
                            textFieldValue to apiResultState
                        }
                }
                .subscribeOn(Schedulers.io())
                .subscribe { (textFieldValue, apiResultState) ->
                    updateViewState {
                        // Only text that stays unchanged for 500 ms is validated, so typing "AB"
                        // then "ABC" within that time checks just "ABC". switchMap drops an older
                        // check once newer text arrives. The mapper sees Pending first, then the
                        // result.
                        registerPromoViewStateConverter.toViewState(
                            apiResultState,
                            textFieldValue
                        ).also {
                            // Only a validated code is kept for submission
                            promoCode = if (apiResultState.isOk) {
                                textFieldValue.text
                            } else {
                                null
                            }
                        }
                    }
                }
        )
    }

    /**
     * Leaving this step does nothing here.
     */
    override fun onNotCurrentStep() {}

    fun handleAction(action: RegisterSingleFieldViewAction) {
        when (action) {
            is RegisterSingleFieldViewAction.TextChangedAction -> onTextFieldValueChanged(action.textFieldValue)
            // This action submits the stored code and navigates.
            RegisterSingleFieldViewAction.ClearErrorAction -> submitPromo()
        }
    }

    private fun onTextFieldValueChanged(textFieldValue: TextFieldValue) {
        textFieldValueRelay.accept(textFieldValue)
    }

    private fun submitPromo() {
        // Passes null unless the last validation was ok. The Back effect below is sent even when
        // there is no register view model.
        getRegisterViewModel()?.setPromoCode(promoCode)
        sendEffect(
            RegisterViewEffect.Navigation(dispatchers)
        )
    }

    interface Factory : BaseViewModelFactory<RegisterPromoViewModel>

    companion object
}
