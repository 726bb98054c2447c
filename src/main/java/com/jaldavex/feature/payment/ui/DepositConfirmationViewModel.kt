/*
 * Builds the state for the deposit result sheet from the status, amount and optional payment
 * method passed in the fragment arguments. The init block fills in the title, subtitle flag,
 * formatted amount and button text for SUCCESS and PENDING; any other status keeps the default
 * state. The fragment calls showLoading after the first layout, and onDoneClicked sends Close,
 * which the fragment turns into a dismissal. On dismissal, onDismissed starts the balance timer
 * and refreshes missions only after a successful deposit.
 */
package com.jaldavex.feature.payment.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.feature.payment.R
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.user.balance.BalanceManager
import app.payment2.PaymentMethodType
import app.payment2.PaymentResultStatus
import viewmodel.AssistedViewModelFactory

class DepositConfirmationViewModel(
    appContext: Context,
    currencyFormatter: CurrencyFormatter,
    private val balanceManager: BalanceManager,
    private val missionManager: MissionCoreManager,
    savedStateHandle: SavedStateHandle
) : FragmentBaseViewModel<DepositConfirmationViewState, PaymentScreenAction>(
    appContext,
    DepositConfirmationViewState(),
    savedStateHandle
) {
    /**
     * These keys must match the ones read below. The depositFetchType parameter is stored under
     * "method".
     */
    companion object Args {
        fun createArgs(
            status: PaymentResultStatus,
            amount: Double,
            depositFetchType: PaymentMethodType?
        ) = mapOf(
            "status" to status,
            "amount" to amount,
            "method" to depositFetchType
        )
    }

    /**
     * status and amount are required: if either key is missing, !! throws a NullPointerException
     * when the view model is built.
     */
    private val status = savedStateHandle.get<PaymentResultStatus>("status")!!
    private val amount = savedStateHandle.get<Double>("amount")!!
    /**
     * Optional; null means no payment method was given.
     */
    private val depositFetchType = savedStateHandle.get<PaymentMethodType>("method")

    init {
        when (status) {
            // A successful deposit gets a positive outcome with no subtitle.
            PaymentResultStatus.SUCCESS -> {
                updateViewState {
                    it.copy(
                        status = BottomSheetOutcome.POSITIVE,
                        title = getString(R.string.PaymentFlow_DepositComplete_Title),
                        displaySubtitle = false,
                        amount = currencyFormatter.formatAmount(
                            AmountFormat.AUTO, amount
                        ),
                        primaryButtonViewState = ButtonViewState(text = getString(R.string.Common_Complete_Button))
                    )
                }

            }

            // The subtitle is shown only when a method was given. MBWAY uses its own body text and
            // any other method uses the generic one. With a null method, displaySubtitle is false
            // even though the subtitle text is still set.
            PaymentResultStatus.PENDING -> {
                updateViewState {
                    it.copy(
                        status = BottomSheetOutcome.PENDING,
                        title = getString(R.string.PaymentFlow_DepositPending_Title),
                        displaySubtitle = depositFetchType != null,
                        subtitle = getString(
                            if (depositFetchType == PaymentMethodType.MBWAY)
                                R.string.PaymentFlow_DepositPending_MbWay_Body
                            else
                                R.string.PaymentFlow_DepositPending_Body
                        ),
                        amount = currencyFormatter.formatAmount(
                            AmountFormat.AUTO, amount
                        ),
                        primaryButtonViewState = ButtonViewState(text = getString(R.string.PaymentFlow_DepositPending_Button))
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * The fragment reacts to Close by dismissing, which in turn leads to onDismissed.
     */
    fun onDoneClicked() {
        sendEffect(PaymentScreenAction.Close)
    }

    /**
     * The balance timer starts on every dismissal. Missions are refreshed only for SUCCESS, so a
     * PENDING result only starts the timer.
     */
    fun onDismissed() {
        balanceManager.startTimer()

        if (status == PaymentResultStatus.SUCCESS) {
            missionManager.forceRefresh()
        }
    }

    /**
     * Only the displayBottomSheet flag changes; the rest of the state built in init stays as it
     * is.
     */
    fun showLoading() {
        updateViewState {
            it.copy(displayBottomSheet = true)
        }
    }

    /**
     * Reverses showLoading by setting displayBottomSheet back to false.
     */
    fun hideLoading() {
        updateViewState {
            it.copy(displayBottomSheet = false)
        }
    }


    /**
     * The fragment's viewModel delegate builds instances through this factory's create.
     */
    interface ViewModelFactory : AssistedViewModelFactory<DepositConfirmationViewModel>
}
