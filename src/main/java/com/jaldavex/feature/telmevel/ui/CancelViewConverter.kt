/*
 * Turns a BetCancellation, optionally paired with a BetCanceled receipt, into popup UI state.
 * createViewState picks the confirm state when there is no receipt and the result state when there
 * is one. The confirm state is built from string resources around the bet's stake. The result
 * state formats the receipt's stake with the currency formatter and picks a message from the
 * remaining cancellations and the next allowed date. It shows the freebet icon only for freebets.
 * The class keeps no state beyond its injected helpers.
 */
package com.jaldavex.feature.telmevel.ui

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.bet.BetCanceled
import com.jaldavex.feature.telmevel.domain.model.BetCancellation
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.DateFormatUtils
import common.CommonStrings
import config.ResourceIds
import javax.inject.Inject
import visibility.Visibility

class CancelViewConverter @Inject constructor(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatUtils,
) {
    private fun createConfirmViewState(
        bet: BetCancellation,
    ): CancelViewState.ConfirmCancelViewState {
        // Both resources receive bet.stake as their format argument.
        val confirmMessage =
            if (bet.isFreebet) R.string.freebetConfirmMessage else R.string.stakeConfirmMessage
        val title = appContext.getString(R.string.confirmTitle)
        val message = appContext.getString(confirmMessage, bet.stake)
        val button = appContext.getString(R.string.confirmButton)
        // Starts with loading off and the button enabled. BetCancellationViewModel.onConfirmCancel
        // flips both.
        return CancelViewState.ConfirmCancelViewState(
            buttonText = button,
            message = AnnotatedString("$title\n$message"),
            isLoading = false,
            isConfirmEnabled = true,
        )
    }

    private fun createResultViewState(
        bet: BetCancellation,
        betCanceled: BetCanceled,
    ): CancelViewState.PostValidationState {
        // The amount comes from the receipt's stake, not from the BetCancellation's.
        val amount = currencyFormatter.formatAmount(
            AmountFormat.AUTO,
            betCanceled.stake,
        )
        // The date message needs remainingCancelations to be exactly 0 and a date to be present.
        // For example, 0 with a date gives the date message, while 1, or 0 with a null date, gives
        // cancelationUnavailable.
        val message = if (
            betCanceled.remainingCancelations == 0 && betCanceled.nextCancelationDate != null
        ) {
            // The non-null assertion relies on the null check in the condition above. The pattern
            // comes from CommonStrings.dateFormat.
            val date = dateFormatter.formatWithPattern(
                betCanceled.nextCancelationDate!!,
                appContext.getString(CommonStrings.dateFormat),
            )
            appContext.getString(R.string.nextCancelationDateMessage, date)
        } else {
            appContext.getString(R.string.cancelationUnavailable)
        }
        return CancelViewState.PostValidationState(
            message = message,
            amount = amount,
            freebetIcon = if (bet.isFreebet) {
                Visibility.Visible(ResourceIds.freebetIcon)
            } else {
                Visibility.Gone
            },
        )
    }

    /**
     * A null receipt selects the confirm state, and a non-null one selects the result state.
     */
    fun createViewState(
        betCancellation: BetCancellation,
        betCanceled: BetCanceled?,
    ): CancelViewState =
        if (betCanceled != null) {
            createResultViewState(betCancellation, betCanceled)
        } else {
            createConfirmViewState(betCancellation)
        }
}
