/*
 * Drives a numeric stake keyboard. It keeps visibility, the decimal separator and the stake
 * buttons in CustomKeyboardViewState. It changes the text field only by sending KeyboardEffect
 * values and never stores the text itself. Each key press takes the caller's current
 * TextFieldValue, builds an edited copy and emits it as SetTextField, so the view must pass the
 * new value back in on the next press. Suggested stakes are held twice, as raw Doubles in stakes
 * and as formatted labels in the state, and the two lists share indexes, which onStakePressed
 * relies on. For TelroTra.CI the separator is empty, the stake row is hidden and the separator key
 * does nothing.
 */
package com.jaldavex.galsavex.core.ui.widget.keyboard

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.architecture.BaseStateHolder
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.android.VibratorHelper
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import config.DimenResourceAlt
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import regulation6.TelroTra
import resources.ResourceIds
import viewmodel.BaseViewModelFactory
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.min

class CustomKeyboardViewModel(
    private val telroTra: TelroTra,
    private val balanceManager: BalanceManager,
    private val betSlipManager: BetSlipManager,
    private val currencyFormatter: CurrencyFormatter,
    private val suggestedStakesManager: SuggestedStakesProvider,
    private val userManager: SessionManager,
    private val vibratorHelperInjected: AndroidSdk
) :
    BaseStateHolder<CustomKeyboardViewState>(CustomKeyboardViewState()) {

    /**
     * Instances come from CustomKeyboardViewModelProvider, which passes each create call on to
     * CustomKeyboardViewModelFactory.
     */
    interface Factory : BaseViewModelFactory<CustomKeyboardViewModel>
    /**
     * Holds the suggested-stake subscription. Once disposeSubscriptions has run,
     * CompositeDisposable disposes anything added later straight away.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read once at construction and used only by deleteCharacter. It is separate from the
     * separator kept in the state.
     */
    private val decimalSeparator = CurrencyManager.decimalSeparator
    /**
     * Raw values behind the formatted labels in the state. After addBalanceStake, index 3 is the
     * balance slot.
     */
    var stakes : MutableList<Double> = mutableListOf()

    /**
     * Must run before onDecimalSeparatorPressed, because that key inserts the separator read from
     * the state, and the state's default is empty.
     */
    fun updateDecimalSeparator() {
        updateState {
            it.copy(
                decimalSeparator = when (telroTra) {
                    TelroTra.FR, TelroTra.PT, TelroTra.PL, TelroTra.COM -> DecimalFormatSymbols(
                        Locale.getDefault()
                    ).decimalSeparator.toString()
                    TelroTra.CI -> ""
                }
            )
        }
    }

    fun showKeyboard() {
        updateState { it.copy(isVisible = true) }
    }

    fun addBalanceStake(freebet: Boolean) {
        // The fourth stake slot holds the balance, capped to the maximum authorized stake
        if (userManager.isLoggedIn) {
            // The balance is capped at MaxAuthorizedStake, so a balance of 2500.0 gives
            // min(2500.0, 1000.0) = 1000.0.
            val amount = min(
                if (freebet) balanceManager.bonusBalance else balanceManager.availableBalance,
                MaxAuthorizedStake
            )

            // Inserting at index 3 needs at least three stakes already in the list, and any fourth
            // suggestion is shifted one place right.
            stakes.add(3, amount)
            stakes[3].toString()
        } else {
            // A logged-out user gets 0.0 in the slot, which formatStake shows as "-" and
            // onStakePressed ignores.
            stakes.add(3, 0.0)
        }
    }

    fun clearInput() {
        sendEffect(KeyboardEffect.SetTextField(TextFieldValue()))
    }

    /**
     * Zero and negative amounts both render as "-".
     */
    fun formatStake(amount: Double): String {
        return if (amount > 0.0) currencyFormatter.formatAmount(
            AmountFormat.AUTO,
            amount
        ) else "-"
    }

    /**
     * Focus is cleared before the state hides the keyboard.
     */
    fun dismissKeyboard() {
        sendEffect(KeyboardEffect.ClearFocus)
        updateState { it.copy(isVisible = false) }
    }

    fun loadSuggestedStakes(betType: String) {
        when (telroTra) {
            TelroTra.FR, TelroTra.PT, TelroTra.PL, TelroTra.COM -> {
                // combineLatest fires once both sources have emitted, then again on every later
                // emission. Each time it rebuilds stakes from the suggestion and re-adds the
                // balance slot, so toggling freebet swaps that slot between bonus balance and
                // available balance.
                Observable.combineLatest(
                    betSlipManager.observeFreebet(),
                    suggestedStakesManager.suggestStakes(
                        betType,
                        suggestedStakesManager.getPredefinedStakes(betType)
                    ),
                    BiFunction { freebet: Boolean, suggestedStake: Array<Double> ->
                        stakes = suggestedStake.toMutableList()
                        addBalanceStake(freebet)
                        updateState {
                            it.copy(
                                stakes = stakes.map { formatStake(it) },
                                displayStakes = true,
                                topKeysMarginTop = DimenResourceAlt.keyboardStakesMarginTop
                            )
                        }
                    }
                ).subscribe().addTo(disposables)
            }
            // No subscription is made on this branch, so the stakes field keeps whatever values it
            // already held.
            TelroTra.CI -> {
                updateState {
                    it.copy(
                        stakes = listOf(),
                        displayStakes = false,
                        topKeysMarginTop = ResourceIds.resourceId
                    )
                }
            }
        }

    }

    /**
     * Inserts at the selection start, ignoring any selection end, and moves the cursor forward by
     * one. Example: "12" with the cursor at 1 and insertion "5" gives "152" with the cursor at 2.
     * A null value sends nothing.
     */
    private fun insertText(insertion: String, value: TextFieldValue?) {
        value?.let {
            val stake = StringBuilder(it.text).insert(it.selection.start, insertion).toString()

            sendEffect(
                KeyboardEffect.SetTextField(
                    it.copy(
                        text = stake,
                        selection = TextRange(it.selection.start + 1)
                    )
                )
            )
        }
    }

    fun onDecimalSeparatorPressed(value: TextFieldValue?) {
        when (telroTra) {
            TelroTra.FR, TelroTra.PT, TelroTra.PL, TelroTra.COM -> {
                vibratorHelperInjected.vibrate(VibratorHelper.VibratorType.LIGHT)
                getCurrentState().decimalSeparator.also {
                    insertText(it, value)
                }
            }
            else -> Unit
        }
    }

    fun deleteCharacter(value: TextFieldValue?) {
        vibratorHelperInjected.vibrate(VibratorHelper.VibratorType.LIGHT)
        value?.let { state ->
            state.let {
                // The cases are tried in order, so the separator is never deleted. Example: "12,5"
                // with the cursor at 3 only moves the cursor to 2. "1", a no-break space and "000"
                // with the cursor at 2 becomes "000" with the cursor at 0. Empty text or a cursor
                // at 0 yields null, and no effect is sent.
                when {
                    // The decimal separator is not deleted, the cursor only steps over it
                    it.selection.start > 0 && it.text[it.selection.start - 1].toString() == decimalSeparator -> it.copy(
                        selection = TextRange(it.selection.start - 1)
                    )
                    // A non-breaking grouping space is removed together with the character before it
                    it.text.isNotEmpty() && it.selection.start > 1 && it.text[it.selection.start - 1].toString() == "\u00a0" -> it.copy(
                        text = it.text.removeRange(it.selection.start - 2..it.selection.start - 1),
                        selection = TextRange(it.selection.start - 2)
                    )
                    // Plain case: removes the single character before the cursor, so "125" with
                    // the cursor at 3 gives "12" with the cursor at 2.
                    it.text.isNotEmpty() && it.selection.start > 0 -> it.copy(
                        text = it.text.removeRange(it.selection.start - 1..it.selection.start - 1),
                        selection = TextRange(it.selection.start - 1)
                    )
                    else -> null
                }
            }?.let { newText -> sendEffect(KeyboardEffect.SetTextField(newText)) }
        }
    }

    /**
     * After this call the CompositeDisposable cannot hold new subscriptions.
     */
    fun disposeSubscriptions() {
        disposables.dispose()
    }

    fun insertDigit(digit: Int, value : TextFieldValue?) {
        vibratorHelperInjected.vibrate(VibratorHelper.VibratorType.LIGHT)
        insertText(digit.toString(), value)
    }

    /**
     * index must be valid for stakes. The field's whole text is replaced by the formatted amount
     * rather than inserted into.
     */
    fun onStakePressed(index: Int) {
        vibratorHelperInjected.vibrate(VibratorHelper.VibratorType.LIGHT)
        if (stakes[index] > 0.0) {
            val stake = formatStake(stakes[index])
            sendEffect(
                KeyboardEffect.SetTextField(TextFieldValue(text = stake))
            )
        }
    }

    /**
     * Unlike loadSuggestedStakes, this adds no balance slot, so index 3 holds whatever the caller
     * passed.
     */
    fun updateSuggestedStakes(suggestedStakes: List<Double>) {
        stakes = suggestedStakes.toMutableList()

        updateState {
            it.copy(
                stakes = stakes.map { formatStake(it) },
                displayStakes = true,
                topKeysMarginTop = DimenResourceAlt.keyboardStakesMarginTop
            )
        }
    }

    companion object {
        /**
         * Upper bound on the balance stake in addBalanceStake.
         */
        private const val MaxAuthorizedStake = 1000.0
    }
}
