package com.jaldavex.promocode.ui

import analytics6.AnalyticsManager
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlinx.collections.immutable.persistentListOf
import app.result.reactive.ResultState
import app.code.CodeValidator
import viewmodel.BaseViewModelFactory

class PromoCodeViewModel(
    appContext: Context,
    private val analyticsManager: AnalyticsManager,
    private val viewStateConverter: PromoCodeStateConverter,
    private val redeemPromoCodeUseCase: CodeValidator,

    ) : ActivityBaseViewModel<PromoCodeViewState, PromoCodeDismissActions>(
    appContext = appContext,
    initialState = PromoCodeViewState(),
) {
    /**
     * Starts with an empty value, so the !! read in redeemPromoCode never sees null; each new
     * subscriber gets the latest value.
     */
    private val promoCodeRelay: BehaviorRelay<TextFieldValue> =
        BehaviorRelay.createDefault(TextFieldValue())

    /**
     * Runs on every start: the screen is tracked again and the rebuilt subscription replays the
     * last value, which resets validation messages.
     */
    override fun onStart() {
        analyticsManager.trackOpenScreen("MyAccount/Promo")
        disposeOnStop(bindState())
    }

    /**
     * Cursor-only changes update the field but stop at distinctUntilChanged, so validation resets
     * only when the text changes; blank text such as "  " disables Add.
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

    /**
     * Emits Pending, then Resolved; tied to onCleared, so it keeps running while stopped. Text is
     * sent untrimmed.
     */
    private fun redeemPromoCode() {
        disposeOnCleared(
            redeemPromoCodeUseCase
                .validate(promoCodeRelay.value!!.text)
                .map<ResultState<*, *>> { ResultState.Resolved(it) }
                .toObservable()
                .startWith(ResultState.Pending)
                .subscribe { state ->
                    updateViewState {
                        viewStateConverter.reduce(state, it)
                    }
                },
        )
    }

    private fun emitClearEvent() = sendEffect(PromoCodeDismissActions.DismissEffect)

    private fun setPromoCodeValue(value: TextFieldValue) = promoCodeRelay.accept(value)

    fun handleAction(action: PromoCodeEvent) {
        when (action) {
            is PromoCodeEvent.ValueChanged ->
                setPromoCodeValue(value = action.value)
            is PromoCodeEvent.SubmitClick ->
                redeemPromoCode()
            is PromoCodeEvent.DismissClick ->
                emitClearEvent()
        }
    }

    interface Factory : BaseViewModelFactory<PromoCodeViewModel>
}
