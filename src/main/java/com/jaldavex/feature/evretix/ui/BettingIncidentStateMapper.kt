/*
 * Builds the view state for one betting incident in the adjustment modal. It produces a localized
 * counter, a title quoting the adjustment's amount and winnings, the bet converted into a ticket
 * view state, and both buttons reset to enabled and idle. Amounts pass through formatStakeLabel,
 * which appends a freebet label only to nonzero freebet amounts.
 */
package com.jaldavex.feature.evretix.ui

import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.tactics.buttons.ButtonViewState
import betting.bonus.Amount
import betting.bonus.BonusType
import betting.bonus.Incident
import io.UserItemUiState
import app.evtavio.viewstate.MyBetsBetConverter
import app.providers2.StringResolver

class BettingIncidentStateMapper(
    private val currencyFormatter: CurrencyFormatter,
    private val myBetsItemConverter: MyBetsBetConverter,
    private val resourceProvider: StringResolver,
) {

    fun createIncidentState(
        incident: Incident,
        index: Int,
        size: Int,
        showIncidentModal: Boolean,
    ): BettingIncidentViewState {
        // The plural form is chosen by size, and the position is one-based, so index 0 of size 3
        // gives "(1/3)".
        val counterText = resourceProvider.getQuantityString2(
            R.plurals.evretix_incident_counter,
            size,
            size.toString(),
            String.format("(%d/%d)", index + 1, size),
        )
        // showIncidentModal is forwarded through UserItemUiState so the converted ticket reflects
        // whether the incident modal is shown.
        val ticket = myBetsItemConverter.toViewState(
            bet = incident.bet,
            userUiState = UserItemUiState(showIncidentModal),
        )
        val formattedFreebetOriginalValue = formatStakeLabel(incident.adjusment.amount)
        val formattedFreebetAdjustedValue = formatStakeLabel(incident.adjusment.winnings)

        // isDisplayed is always true here, so a state built by this mapper always shows the modal,
        // and both buttons start enabled and not loading.
        return BettingIncidentViewState(
            isDisplayed = true,
            counter = counterText,
            title = resourceProvider.getFormattedString(
                R.string.evretix_incident_title,
                formattedFreebetOriginalValue,
                formattedFreebetAdjustedValue,
            ),
            bet = ticket,
            positiveButtonState = ButtonViewState(enabled = true, loading = false),
            negativeButtonState = ButtonViewState(enabled = true, loading = false),
        )
    }

    private fun formatStakeLabel(stake: Amount): String {
        return when {
            // A FREEBET amount of 5 becomes the formatted 5 followed by the freebet label, while a
            // FREEBET amount equal to zeroDefault, or any other unit, gets only the formatted
            // number.
            stake.unit == BonusType.FREEBET && stake.value != zeroDefault ->
                "${currencyFormatter.formatDecimal(AmountFormat.AUTO, stake.value)} ${resourceProvider.getString(R.string.evretix_freebet)}"
            else ->
                currencyFormatter.formatDecimal(AmountFormat.AUTO, stake.value)
        }
    }

    private companion object
}
