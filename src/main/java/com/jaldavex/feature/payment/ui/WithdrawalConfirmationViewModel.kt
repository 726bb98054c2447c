/*
 * Builds the state of the withdrawal result bottom sheet from saved-state arguments and handles
 * its buttons. createArguments writes status, mode, amount and method under the keys the
 * properties read. init then picks one of three sheet layouts from the mode and status pair.
 * Primary clicks go to retry or confirm depending on status. Confirm, retry and hide set
 * displayBottomSheet to false; only showLoading sets it to true. Confirm and dismiss also send
 * Close.
 */
package com.jaldavex.feature.payment.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.feature.payment.R
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.payment3.PaymentReset
import viewmodel.AssistedViewModelFactory
import app.payment2.PaymentChannel
import app.payment2.WithdrawalMode
import app.payment2.WithdrawalStatus

/**
 * @property status of the withdrawal confirmation
 */
class WithdrawalConfirmationViewModel @AssistedInject constructor(
	appContext: Context,
	currencyFormatter: CurrencyFormatter,
	private val acknowledgeAutomaticWithdrawalUseCase: PaymentReset,
	@Assisted savedStateHandle: SavedStateHandle,
) : FragmentBaseViewModel<WithdrawalConfirmationViewState, PaymentNavigation>(
	appContext,
	WithdrawalConfirmationViewState(),
	savedStateHandle,
) {
	/**
	 * The !! on status and type means a missing key throws when the view model is created. Amount
	 * and method may be absent.
	 */
	private val status = savedStateHandle.get<WithdrawalStatus>("status")!!
	private val type = savedStateHandle.get<WithdrawalMode>("type")!!
	private val amount: Double? = savedStateHandle["amount"]
	private val method = savedStateHandle.get<PaymentChannel>("method")

	init {
		// Only AUTOMATIC+SUCCESS, AUTOMATIC+FAILED and MANUAL+SUCCESS change the state. Any other
		// pair keeps the default WithdrawalConfirmationViewState.
		when (type) {
			WithdrawalMode.AUTOMATIC -> {
				when (status) {
					WithdrawalStatus.SUCCESS -> {
						withdrawalSuccess(currencyFormatter)
					}
					WithdrawalStatus.FAILED -> {
						withdrawalFailure()
					}
					else -> Unit
				}
			}
			WithdrawalMode.MANUAL -> {
				when (status) {
					WithdrawalStatus.SUCCESS -> {
						manualWithdrawalRequestDone(currencyFormatter)
					}
					else -> Unit
				}
			}
			else -> Unit
		}
	}

	private fun withdrawalSuccess(currencyFormatter: CurrencyFormatter) {
		updateViewState {
			it.copy(
				status = BottomSheetOutcome.POSITIVE,
				title = getString(R.string.PaymentFlow_WithdrawalComplete_Title),
				displaySubtitle = true,
				subtitle = getString(R.string.PaymentFlow_WithdrawalComplete_Body),
				displayAmount = true,
				amount = amount?.let { currencyFormatter.formatAmount(AmountFormat.AUTO, it) } ?: "",
				primaryButtonViewState = ButtonViewState(
					text = getString(R.string.Common_Complete_Button),
				),
				secondaryButtonViewState = null,
			)
		}
	}

	/**
	 * A failed automatic withdrawal is shown with the PENDING outcome and pending strings. It gets
	 * a Retry primary button and a ghost-style Cancel secondary button.
	 */
	private fun withdrawalFailure() {
		updateViewState {
			it.copy(
				status = BottomSheetOutcome.PENDING,
				title = getString(R.string.PaymentFlow_WithdrawalPending_Title),
				displaySubtitle = true,
				subtitle = getString(R.string.PaymentFlow_WithdrawalPending_Body),
				displayAmount = false,
				primaryButtonViewState = ButtonViewState(
					text = getString(R.string.PaymentFlow_WithdrawalPending_Retry),
				),
				secondaryButtonViewState = ButtonViewState(
					text = getString(R.string.PaymentFlow_WithdrawalPending_Cancel),
					specs = ButtonSpecs(ButtonType.GHOST),
				),
			)
		}
	}

	private fun manualWithdrawalRequestDone(currencyFormatter: CurrencyFormatter) {
		updateViewState {
			it.copy(
				status = BottomSheetOutcome.POSITIVE,
				title = getString(R.string.PaymentFlow_WithdrawalManualCompleted_Title),
				displaySubtitle = method == PaymentChannel.BANKTRANSFER,
				subtitle = getString(R.string.PaymentFlow_WithdrawalManualCompleted_BankInfo),
				displayAmount = true,
				amount = amount?.let { currencyFormatter.formatAmount(AmountFormat.AUTO, it) } ?: "",
				primaryButtonViewState = ButtonViewState(
					text = getString(R.string.Common_Complete_Button),
				),
				secondaryButtonViewState = null,
			)
		}
	}

	private fun resetState() {
		updateViewState { it.copy(displayBottomSheet = false) }
	}

	fun onDismissClick() {
		sendEffect(PaymentNavigation.Close)
	}

	/**
	 * Only automatic withdrawals are acknowledged; confirming either kind hides the sheet and closes.
	 */
	fun onConfirmClick() {
		if (type == WithdrawalMode.AUTOMATIC) {
			acknowledgeAutomaticWithdrawalUseCase.reset()
		}
		// The order is acknowledge (automatic only), then hide the sheet, then send Close.
		resetState()
		sendEffect(PaymentNavigation.Close)
	}

	/**
	 * This is the only method here that sets displayBottomSheet to true.
	 */
	fun showLoading() {
		updateViewState { it.copy(displayBottomSheet = true) }
	}

	fun onRetryClick() {
		// Only a failed automatic withdrawal opens documents. Every retry click still hides the
		// sheet.
		if (type == WithdrawalMode.AUTOMATIC && status == WithdrawalStatus.FAILED) {
			sendEffect(PaymentNavigation.NavigateToDocuments)
		}
		resetState()
	}

	/**
	 * The primary button reads Complete on success and Retry on failure.
	 */
	fun onPrimaryButtonClick() {
		// For example, AUTOMATIC+FAILED routes to onRetryClick, which sends NavigateToDocuments
		// and hides the sheet. MANUAL+FAILED also routes there but only hides the sheet. Every
		// other status routes to confirm.
		if (status == WithdrawalStatus.FAILED) onRetryClick() else onConfirmClick()
	}

	/**
	 * Only the failure sheet has a secondary (cancel) button.
	 */
	fun onSecondaryButtonClick() {
		// This sends Close without changing displayBottomSheet.
		onDismissClick()
	}

	fun onBottomSheetHide() {
		resetState()
	}

	interface Event : AssistedViewModelFactory<WithdrawalConfirmationViewModel>

	companion object {
		/**
		 * The keys must match those read by the properties above. Status and type are non-null
		 * here, which satisfies the !! reads.
		 */
		fun createArguments(status: WithdrawalStatus, type: WithdrawalMode, amount: Double?, method: PaymentChannel?) = mapOf<String, Any?>(
			"status" to status,
			"type" to type,
			"amount" to amount,
			"method" to method
		)
	}
}
