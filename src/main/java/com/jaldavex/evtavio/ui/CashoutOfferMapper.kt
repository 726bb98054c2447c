/*
 * Turns a bet item into the cashout offer details for the UI, choosing the details type by bet
 * kind. Multiple and system bets both become Multiple details, with their live flag and shared
 * label derived from their selections. A separate check on a bet report decides from its two tax
 * fields whether cashout is blocked.
 */
package com.jaldavex.evtavio.ui

import com.jaldavex.feature.cashout.domain.CashoutOfferDetails
import com.jaldavex.sdk.extension.isNegative
import com.jaldavex.sdk.extension.isPositive
import app.bet.report.BetItem
import app.bet.report.BetReport

internal fun BetItem.toCashoutOfferDetails(): CashoutOfferDetails {
    return when (this) {
        is BetItem.MultipleBet -> {
            CashoutOfferDetails.Multiple(
                sportLabel = this.getSharedEventIdMultiple(),
                selectionsSize = this.selections.size,
                isLive = this.hasAnyCashableSelectionMultiple(),
                betStake = this.report.result.stake.toString().toBigDecimal(),
                betOdds = this.report.result.odds.toString().toBigDecimal(),
            )
        }

        is BetItem.SingleBet -> {
            CashoutOfferDetails.Single(
                sportLabel = this.selection.sportLabel,
                isLive = this.isLive,
                betStake = this.report.result.stake.toString().toBigDecimal(),
                betOdds = this.report.result.odds.toString().toBigDecimal(),
            )
        }

        is BetItem.SystemBet -> {
            // System bets reuse the Multiple shape, so consumers can't tell them apart from
            // multiple bets.
            CashoutOfferDetails.Multiple(
                sportLabel = this.getSharedEventIdSystem(),
                selectionsSize = this.selections.size,
                isLive = this.hasAnyCashableSelectionSystem(),
                betStake = this.report.result.stake.toString().toBigDecimal(),
                betOdds = this.report.result.odds.toString().toBigDecimal(),
            )
        }
    }
}

internal fun BetItem.MultipleBet.hasAnyCashableSelectionMultiple(): Boolean {
    // True once any one selection is live; an empty list gives false.
    return this.selections.any { it.isLive() }
}

internal fun BetItem.SystemBet.hasAnyCashableSelectionSystem(): Boolean {
    return this.selections.any { it.isLive() }
}

/**
 * Returns the label shared by all selections, or null when the selections differ.
 */
internal fun BetItem.MultipleBet.getSharedEventIdMultiple(): String? {
    // Each label is compared with the first one, so labels A, A, B map to true, true, false and
    // give null. An empty selection list makes first() throw NoSuchElementException.
    return if ((this.selections.map { it.sportLabel == this.selections.first().sportLabel }).contains(false)) {
        null
    } else {
        this.selections.first().sportLabel
    }
}

/**
 * Returns the label shared by all selections, or null when the selections differ.
 */
internal fun BetItem.SystemBet.getSharedEventIdSystem(): String? {
    return if ((this.selections.map { it.sportLabel == this.selections.first().sportLabel }).contains(false)) {
        null
    } else {
        this.selections.first().sportLabel
    }
}

/**
 * Either condition alone blocks cashout.
 */
internal fun BetReport.isCashoutBlocked(): Boolean = taxOnWinnings.isNegative() || taxOnStake.isPositive()
