/*
 * Holds the promo code screen's state. Text edits go into a relay, and a stream started in
 * onStarted copies them into the view state and recomputes button and validation state. Submitting
 * runs the validator and folds each redemption state into the view state through the reducer. A
 * Dismiss effect is sent for the activity to act on.
 */
package com.jaldavex.promocode.ui

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlinx.collections.immutable.persistentListOf
import redemption.PromoRedemptionState
import app.code.CodeValidator
import viewmodel.BaseViewModelFactory

class PromoCodeViewModel(
    appContext: Context,
    private val analyticsManager: AnalyticsManager,
    private val viewStateConverter: RedemptionStateReducer,
    private val redeemPromoCodeUseCase: CodeValidator,

    ) : ActivityBaseViewModel<PromoCodeViewState, PromoCodeDismissActions>(
    appContext = appContext,
    initialViewState = PromoCodeViewState(),
) {
    /**
     * Starts with an empty value, so subscribers get one at once and value is never null, which
     * the !! in redeemPromoCode relies on.
     */
    private val promoCodeRelay: BehaviorRelay<TextFieldValue> =
        BehaviorRelay.createDefault(TextFieldValue())

    override fun onStarted() {
        object : AnalyticsTracker(analyticsManager) {}.trackOpenScreen("MyAccount/Promo")
        bindState().addStopDisposable()
    }

    /**
     * Every value, including cursor or selection moves, is copied into the field. Only a change of
     * text gets past distinctUntilChanged, and that step clears validation messages, resets the
     * field state and enables Add for non-blank text. For example, moving the cursor after typing
     * "AB" keeps any validation messages, and a text of "  " keeps Add disabled.
     */
    private fun bindState() =
        promoCodeRelay
            .doOnNext { promoCodeValue: TextFieldValue ->
                updateViewState { viewState ->
                    viewState.copy(
                        inputFieldViewState = viewState.inputFieldViewState.copy(value = promoCodeValue),
                    )
                }
            }
            .distinctUntilChanged { promoCodeValue -> promoCodeValue.text }
            .doOnNext { promoCodeValue: TextFieldValue ->
                updateViewState { viewState ->
                    viewState.copy(
                        inputFieldViewState = viewState.inputFieldViewState.copy(
                            inputFieldState = InputFieldState.DEFAULT,
                            validationMessages = persistentListOf(),
                        ),
                        isAddButtonEnabled = !promoCodeValue.text.isBlank(),
                    )
                }
            }
            .subscribe()

    private fun redeemPromoCode() {
        // startWith makes the reducer see PendingRedemption before the validation result arrives.
        redeemPromoCodeUseCase
            .validate(promoCodeRelay.value!!.text)
            .map<PromoRedemptionState> { PromoRedemptionState.Result(it) }
            .toObservable()
            .startWith(PromoRedemptionState.PendingRedemption)
            .subscribe { state ->
                updateViewState {
                    viewStateConverter.reduce(state, it)
                }
            }
            .addDisposable()
    }

    /**
     * Dismissal goes out as a one-off effect rather than as state.
     */
    private fun emitClearEvent() = sendEffect(PromoCodeDismissActions.Dismiss.INSTANCE)

    private fun setPromoCodeValue(value: TextFieldValue) = promoCodeRelay.accept(value)

    fun handleAction(action: PromoCodeViewAction) {
        when (action) {
            is PromoCodeViewAction.ValueChanged ->
                setPromoCodeValue(value = action.value)
            is PromoCodeViewAction.SubmitClick ->
                redeemPromoCode()
            is PromoCodeViewAction.DismissClick ->
                emitClearEvent()
        }
    }

    interface Factory : BaseViewModelFactory<PromoCodeViewModel>
}
