/*
 * Keeps the state of a stake entry field: typed text is parsed into an amount, reformatted with a
 * fixed number of fraction digits, given a new cursor position and stored as the stake. Three
 * fields are shared across calls: the stake, the last formatted text and the cursor position.
 * Every stake change and focus change is published on a relay. bind sets up the currency symbol,
 * placeholder and bet-slip subscription, and observeFocus restyles the field on focus changes.
 * reset clears the text and cursor and disposes those subscriptions, so bind and observeFocus must
 * be called again afterwards.
 */
package com.jaldavex.galsavex.core.ui.widget.stakefield

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.resources.ids.R
import com.jaldavex.architecture.BaseStateHolder
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.sdk.extension.replaceSpacesWithNbsp
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.helpers.AmountParser
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.helpers.CursorPositionCalculator
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jakewharton.rxrelay2.PublishRelay
import config.AnalyticsScreen
import config.ResourceIds
import presenter.PresenterFactory
import regulation4.TelroTraChecker
import state.VisibilityState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class StakeFieldPresenter(
    currencyManager: CurrencyManager,
    private val appContext: Context,
    private val getBetSlipUseCase: ObserveBetSlipUseCase,
    private val regulationBehavior: TelroTraChecker
) : BaseStateHolder<StakeFieldViewState>(
    StakeFieldViewState()
) {

    /**
     * Holds the subscriptions made in observeFocus and bind, and reset clears it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Minimum and maximum fraction digits both come from getLevel(), which is also the scale used
     * to round the stake in onTextChanged. With level 2 and a dot as the decimal separator, 3
     * formats as 3.00, and HALF_EVEN turns 2.125 into 2.12.
     */
    private val numberFormat: NumberFormat =
        NumberFormat.getInstance(Locale.getDefault()).apply {
            maximumFractionDigits = regulationBehavior.getLevel()
            minimumFractionDigits = regulationBehavior.getLevel()
            roundingMode = RoundingMode.HALF_EVEN
        }

    private val currencyCode = currencyManager.symbol

    private val decimalSeparator = CurrencyManager.decimalSeparator

    private var cursorPosition: Int = 0

    /**
     * A PublishRelay keeps no replay, so subscribers to inputObservable only see StakeFocused and
     * StakeChanged events emitted after they subscribe.
     */
    private val inputRelay: PublishRelay<StakeFieldEvent> = PublishRelay.create()

    /**
     * Written only through setStake, so every change also emits StakeChanged.
     */
    var stake: BigDecimal = zeroDefault
        private set

    val inputObservable: Observable<StakeFieldEvent> = inputRelay

    // Formatted amount currently shown in the field
    private var text: String = ""

    /**
     * All the work happens as a side effect inside map, and the empty subscribe only drives the
     * stream. Each emission first publishes StakeFocused and then rewrites the field and the
     * symbol.
     */
    fun observeFocus(hasFocusObservable: Observable<Boolean>) {
        hasFocusObservable
            .map { hasFocus ->
                inputRelay.accept(StakeFieldEvent.StakeFocused(hasFocus))

                updateState { viewState ->
                    val formattedTextField = if (hasFocus) {
                        // On gaining focus the text is recomputed from the stake. A stake of 0.0
                        // shows an empty field, and any other stake keeps the existing selection
                        // with the text replaced.
                        text = formatValue(stake.toDouble())
                        when (stake.toDouble()) {
                            0.0 -> TextFieldValue("")
                            else -> viewState.textFieldValue.copy(text = text)
                        }
                    } else {
                        // On losing focus a positive stake keeps its shown value, and anything
                        // else clears the field.
                        if (stake > zeroDefault) viewState.textFieldValue
                        else {
                            TextFieldValue("")
                        }
                    }
                    // The symbol color only follows focus in VALIDATING and DEFAULT: it is
                    // inactive when the field is unfocused with no positive stake. ERROR and
                    // DISABLED keep the color set by setFieldState.
                    val formattedCurrencySymbol = when (viewState.inputFieldState) {
                        InputFieldState.VALIDATING, InputFieldState.DEFAULT -> {
                            viewState.currencySymbol.copy(
                                color = if (!hasFocus && stake <= zeroDefault) {
                                    AnalyticsScreen.colorInactive
                                } else {
                                    AnalyticsScreen.colorActive
                                }
                            )
                        }

                        InputFieldState.ERROR, InputFieldState.DISABLED -> {
                            viewState.currencySymbol
                        }
                    }
                    viewState.copy(
                        textFieldValue = formattedTextField,
                        currencySymbol = formattedCurrencySymbol
                    )
                }
            }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Maps each field state to a symbol color and an alpha value: DISABLED fades the field to 0.4,
     * and every other state uses full opacity.
     */
    fun setFieldState(fieldState: InputFieldState, hasFocus: Boolean) {
        updateState { viewState ->
            when (fieldState) {
                InputFieldState.DEFAULT, InputFieldState.VALIDATING -> {
                    viewState.copy(
                        currencySymbol = viewState.currencySymbol.copy(
                            color = if (hasFocus) AnalyticsScreen.colorActive else AnalyticsScreen.colorInactive
                        ),
                        inputFieldState = fieldState,
                        alpha = 1.0f
                    )
                }

                InputFieldState.DISABLED -> {
                    viewState.copy(
                        currencySymbol = viewState.currencySymbol.copy(
                            color = AnalyticsScreen.colorDisabled
                        ),
                        inputFieldState = fieldState,
                        alpha = 0.4f
                    )
                }

                InputFieldState.ERROR -> {
                    viewState.copy(
                        inputFieldState = fieldState,
                        currencySymbol = viewState.currencySymbol.copy(color = AnalyticsScreen.colorError),
                        alpha = 1.0f
                    )
                }
            }
        }
    }

    /**
     * Changes only the stake and the event stream, and leaves the displayed text untouched.
     */
    fun setStake(newStake: BigDecimal) {
        stake = newStake
        inputRelay.accept(StakeFieldEvent.StakeChanged(newStake))
    }

    fun onTextChanged(newTextFieldValue: TextFieldValue) {
        // Finds where the previous formatted text sits inside the new input, or -1 if it is
        // absent. When the stake is not positive and the cursor is after the start but not past
        // that index, the user typed in front of the old text, so the old text is dropped.
        // Example: text is "0.00", and typing 5 at the start gives "50.00" with the cursor at 1.
        // indexOf returns 1, so only "5" is parsed.
        val previousIndex = newTextFieldValue.text.indexOf(text)
        val rawInput: String = when {
            stake <= zeroDefault &&
                    newTextFieldValue.selection.start <= previousIndex &&
                    newTextFieldValue.selection.start > 0 ->
                newTextFieldValue.text.removeSuffix(text)

            else -> newTextFieldValue.annotatedString.text
        }

        val selectionStart = newTextFieldValue.selection.start

        val amount = AmountParser.parseAmount(
            rawInput,
            currencyCode
        )

        // Stored so that the next call can locate it with indexOf.
        text = formatValue(amount)

        var newCursorPosition = CursorPositionCalculator.computeCursorPosition(
            input = rawInput,
            formattedInput = text,
            value = amount,
            cursorPosition = selectionStart,
            fractionSeparator = decimalSeparator,
            currencySymbol = currencyCode,
            currencySymbolLength = currencyCode.length
        )

        // Clamps negative positions to the start of the field.
        if (newCursorPosition <= 0) newCursorPosition = 0

        // An in-range position is stored. Otherwise the stored position is reset to 0 only if it
        // already lies beyond the new text, and it is left unchanged in the remaining case.
        when {
            newCursorPosition <= text.length -> cursorPosition = newCursorPosition
            cursorPosition > text.length -> cursorPosition = 0
        }

        // The amount is built from its decimal string rather than the binary double value, and is
        // then rounded to the same scale the formatter uses.
        setStake(BigDecimal(amount.toString()).roundToScale(regulationBehavior.getLevel()))
        updateState { viewState ->
            viewState.copy(
                textFieldValue = newTextFieldValue.copy(
                    text = text,
                    selection = TextRange(newCursorPosition)
                )
            )
        }
    }

    /**
     * The field value is replaced only for a positive stake, so a zero stake keeps whatever the
     * field already holds. The bet-slip subscription hides the currency symbol and shows the
     * freebet icon while the slip is a freebet.
     */
    fun bind() {
        text = formatValue(stake.toDouble())

        updateState { viewState ->
            viewState.copy(
                endIcon = R.drawable.bs_icon_close,
                placeHolder = appContext.getString(R.string.stake_field_placeholder),
                currencySymbol = TextColorViewState(
                    visible = true,
                    color = AnalyticsScreen.colorInactive,
                    text = currencyCode
                ),
                textFieldValue = if (stake > zeroDefault) {
                    TextFieldValue(text = text)
                } else {
                    viewState.textFieldValue
                }
            )
        }

        getBetSlipUseCase.observe()
            .map { state ->
                state.isFreebet
            }
            .subscribe { isFreebet ->
                updateState { viewState ->
                    viewState.copy(
                        currencySymbol = viewState.currencySymbol.copy(visible = !isFreebet),
                        freebetIcon = if (isFreebet) VisibilityState.Visible(ResourceIds.freebetIcon) else VisibilityState.Gone
                    )
                }
            }
            .addTo(disposables)
    }

    /**
     * Does not touch the stake or the view state. It also drops the focus subscription, not just
     * the bet-slip one.
     */
    fun reset() {
        text = ""
        cursorPosition = 0
        disposables.clear()
    }

    private fun formatValue(amount: Double): String {
        // Used by observeFocus, onTextChanged and bind, so the stored text always has the same
        // form that onTextChanged searches for.
        return numberFormat.format(amount).replaceSpacesWithNbsp()
    }

    /**
     * Implemented by StakeFieldPresenterProvider, which builds each presenter through
     * StakeFieldPresenterFactory.
     */
    interface PresenterProvider : PresenterFactory<StakeFieldPresenter>
}
