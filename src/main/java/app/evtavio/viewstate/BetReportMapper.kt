/*
 * Turns a BetReport into the SimpleBetReportViewState for one bet. buildReport is the only public
 * entry point: it formats the stake and winnings, picks one cancel, cashout or hidden state for
 * the action button, and decides which of the edit, share and copy buttons appear. Private helpers
 * compute the winnings text (buildAmountState) and the boolean rules (isCashoutAvailable,
 * isFreebetRefundable, isPayoutEligible). The mapper keeps no state between calls, so each result
 * depends only on its arguments, the injected formatter and resolver, and the clock lambda.
 */
package app.evtavio.viewstate

import android.content.Context
import app.bet.report.BetReport
import app.bet.report.BetStatus
import zalritix.FreebetMode
import telmevel.ui.BetCancellationState
import com.jaldavex.feature.telmevel.domain.model.BetCancellation
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.evtavio.R
import com.jaldavex.sdk.extension.isNegative
import com.jaldavex.sdk.extension.isPositive
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import config.ResourceIds
import io.BetActionState
import io.BetButtonState
import io.BetReportViewState
import io.ButtonViewState
import kotlin.math.max

@Suppress("LongParameterList")
class BetReportMapper constructor(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val winningsConverter: BetReportAmountResolver,
) {

    /**
     * A disabled button with no offer attached, used whenever the cashout offer is Suspended, both
     * on its own and inside the cancel state.
     */
    private fun suspendedCashoutState() = BetCancellationState.CashoutViewState(
        text = appContext.getString(R.string.eos_cashout_button_offer_suspended),
        isEnabled = false,
    )

    /**
     * The formatter comes in as a parameter, but the only caller passes the class's own
     * currencyFormatter.
     */
    private fun validCashoutState(
        offer: CashoutOffer.Valid,
        currencyFormatter: CurrencyFormatter,
    ): BetCancellationState.CashoutViewState {
        val amount = currencyFormatter.formatDecimal(
            AmountFormat.AUTO,
            offer.amount
        )
        // Keeps the offer on the view state so that a tap carries the exact offer whose amount was
        // shown in the label.
        return BetCancellationState.CashoutViewState(
            text = appContext.getString(R.string.eos_cashout_button_label, amount),
            isEnabled = true,
            cashoutOffer = offer,
        )
    }

    /**
     * Build Bet Report display state from given [BetReport] and also using
     * additional render display input like [isLive].
     *
     * @param report [BetReport].
     * @param id bet id.
     * @param isReadOnly True will change some display (cashout, edit, share and copy).
     * @param isCancelDelayEnabled True will change cashout button to cancel button.
     */
    fun buildReport(
        report: BetReport,
        id: String,
        isLive: Boolean = false,
        isReadOnly: Boolean = false,
        isCancelDelayEnabled: Boolean = false,
        currentTimestamp: () -> Long = {
            System.currentTimeMillis()
        },
        isBettingIncident: Boolean = false,
        canCopyBet: Boolean = false,
    ): BetReportViewState {
        // The formatted stake is reused below as the stake inside BetCancellation, so the cancel
        // flow gets the same text that the screen shows.
        val stake = currencyFormatter.formatAmount(AmountFormat.AUTO, report.result.stake)
        // An unsettled bet (NotSet) shows a potential-win label, and any settled result shows the
        // estimated-winnings label instead.
        val amount = if (report.result is BetResult.NotSet) {
            TextViewState(true, appContext.getString(R.string.eos_potential_win_label))
        } else {
            TextViewState(true, appContext.getString(R.string.simple_bet_estimated_winning_text))
        }
        val amountValue = buildAmountState(report, isBettingIncident)
        val cancelDelayOffer = report.cancelDelayOffer
        // A cancel delay counts only when the feature flag is on, an offer exists and its duration
        // is above zero. Because cancelDelayOffer is a local val, it is smart-cast to non-null
        // inside the hasCancelDelay branch.
        val hasCancelDelay = isCancelDelayEnabled && cancelDelayOffer != null && cancelDelayOffer.durationMillis > 0
        val cashOutOffer = report.cashoutOffer
        // The branch order matters: read-only hides everything, even an active cancel delay. The
        // cancel delay beats a plain cashout button. Otherwise a Valid offer gives an enabled
        // button, a Suspended offer a disabled one, and any other offer, including null, gives
        // Gone.
        val viewState: BetCancellationState = when {
            isReadOnly -> BetCancellationState.GoneViewState
            hasCancelDelay -> {
                val bet = BetCancellation(betId = id, stake = stake, isFreebet = report.isFreebet)
                val label = appContext.getString(R.string.eos_cancel_button_label)
                // Inside the cancel state the cashout part is null, not Gone, when the offer is
                // neither Valid nor Suspended.
                val cashoutViewState = when (cashOutOffer) {
                    is CashoutOffer.Suspended -> suspendedCashoutState()
                    is CashoutOffer.Valid -> validCashoutState(cashOutOffer, currencyFormatter)
                    else -> null
                }
                // The remaining delay is the duration minus the time already elapsed, clamped at
                // zero. For example, duration 10000, start 1000 and now 4000 give 10000 - 3000 =
                // 7000. With now at 12000 the result would be -1000, so it is clamped to 0.
                BetCancellationState.CancelViewState(
                    betCancellation = bet,
                    baseText = label,
                    delay = max(
                        0L,
                        cancelDelayOffer.durationMillis - (currentTimestamp() - cancelDelayOffer.startMillis)
                    ),
                    initialDelay = cancelDelayOffer.intervalMillis,
                    cashoutViewState = cashoutViewState
                )
            }
            else -> when (cashOutOffer) {
                is CashoutOffer.Valid -> validCashoutState(cashOutOffer, currencyFormatter)
                is CashoutOffer.Suspended -> suspendedCashoutState()
                else -> BetCancellationState.GoneViewState
            }
        }
        val isFreebet = report.isFreebet
        // This flag feeds infoButtonVisible, not the cashout button. It is true when either the
        // tax-based cashout rule or the freebet-refund rule holds.
        val isCashout = isCashoutAvailable(report, isReadOnly) || isFreebetRefundable(report, isReadOnly)
        // When the bet is editable and awaiting payment, the flag is true. Otherwise it falls back
        // to the super-sub status, and a missing superSubBetInfo compares as not WAITING_PAYMENT,
        // which gives false.
        val isAwaitingPaymentActive = if (isReadOnly || !report.isAwaitingPayment) {
            report.superSubBetInfo?.status == BetStatus.WAITING_PAYMENT
        } else {
            true
        }
        // This needs both a betting incident and freebetWinnings to be present, the same case in
        // which buildAmountState shows the freebet winnings.
        val isIncidentForFreebet = isBettingIncident && report.freebetWinnings != null
        // The edit button shows only when the view is not read-only and the report is editable.
        val editButtonState =
            when {
                isReadOnly ->
                    ButtonViewState.HiddenViewState

                report.isEditable ->
                    ButtonViewState.Visible(
                        id = id,
                        text = appContext.getString(R.string.eos_edit_bet_button_label),
                        buttonSpecs = ButtonSpecs(
                            type = ButtonType.SECONDARY, decoration = ButtonDecoration.Icon(ResourceIds.ic_edit)
                        ),
                    )

                else ->
                    ButtonViewState.HiddenViewState
            }
        // Share is hidden for read-only views and for unsettled (NotSet) bets.
        val shareButtonState =
            when {
                isReadOnly -> BetButtonState.Hidden
                report.result is BetResult.NotSet -> {
                    BetButtonState.Hidden
                }
                else -> {
                    BetButtonState.Visible(
                        text = appContext.getString(R.string.eos_share_bet_button_label),
                        buttonSpecs = ButtonSpecs(
                            type = ButtonType.TERTIARY,
                            decoration = ButtonDecoration.Icon(ResourceIds.ic_share)
                        )
                    )
                }
            }
        // Copy uses the same hiding rules as share, and also needs canCopyBet.
        val copyBetButtonState =
            when {
                isReadOnly -> BetActionState.Hidden
                report.result is BetResult.NotSet -> BetActionState.Hidden
                !canCopyBet -> BetActionState.Hidden
                else -> {
                    BetActionState.Visible(
                        text = appContext.getString(R.string.eos_copy_bet_button_label),
                        buttonSpecs = ButtonSpecs(
                            type = ButtonType.SECONDARY, decoration = ButtonDecoration.Icon(ResourceIds.ic_copy)
                        )
                    )
                }
            }
        // The bonus row needs a positive noTaxOnStakeBonus and a result that is either NotSet or
        // Won.
        val hasNoTaxOnStakeBonus =
            report.noTaxOnStakeBonus.isPositive() &&
                (report.result is BetResult.NotSet || report.result is BetResult.Won)
        // The shown amount is report.totalWin formatted, with a null totalWin treated as 0.0, not
        // the bonus value. When the row is hidden, the text is empty.
        val textNoTaxBonus =
            if (hasNoTaxOnStakeBonus) {
                currencyFormatter.formatAmount(AmountFormat.AUTO, report.totalWin ?: 0.0)
            } else {
                ""
            }
        val taxOnStakeBonus = TextViewState(hasNoTaxOnStakeBonus, textNoTaxBonus)
        // superSubBadgeVisible (from isPayoutEligible) covers exactly the cases of
        // superSubInProgress and superSubWon combined.
        return BetReportViewState.SimpleBetReportViewState(
            stake = stake,
            winningsLabel = amount,
            winningsValue = amountValue,
            isFreebet = isFreebet,
            isFreebetForWinnings = isIncidentForFreebet,
            isLive = isLive,
            cashoutButtonViewState = viewState,
            editBetButtonViewState = editButtonState,
            shareButtonViewState = shareButtonState,
            copyBetButtonViewState = copyBetButtonState,
            isAwaitingPayment = isAwaitingPaymentActive,
            result = report.result,
            infoButtonVisible = isCashout,
            isBettingIncident = isBettingIncident,
            noTaxBonusViewState = taxOnStakeBonus,
            superSubBadgeVisible = isPayoutEligible(report),
            superSubInProgress = report.superSubBetInfo?.status == BetStatus.ONGOING && report.result is BetResult.Lost,
            superSubWon = report.superSubBetInfo?.status == BetStatus.WAITING_PAYMENT || report.superSubBetInfo?.status == BetStatus.WIN,
        )
    }

    /**
     * Every branch returns a TextViewState with the flag set to true. Only the text differs.
     */
    private fun buildAmountState(
        report: BetReport,
        isBettingIncident: Boolean,
    ) = if (isBettingIncident) {
        // For betting incidents, freebet winnings take priority when they are present.
        report.freebetWinnings?.let {
            TextViewState(
                true,
                currencyFormatter.formatAmount(
                    AmountFormat.AUTO,
                    it
                )
            )
        } ?: run {
            // Fall back to winnings minus tax on winnings if there are no freebet winnings
            val rawAmount = winningsConverter.resolveAmount(report, false)
            // A null taxOnWinnings counts as 0.0. Otherwise the tax is rounded by roundToScale
            // before it is subtracted. For example, a raw amount of 50.0 with tax 5.0 gives 45.0.
            val taxOnWinnings = report.taxOnWinnings?.toBigDecimal()?.roundToScale()?.toDouble() ?: 0.0
            val finalAmount = rawAmount - taxOnWinnings
            TextViewState(
                true,
                currencyFormatter.formatAmount(AmountFormat.AUTO, finalAmount)
            )
        }
    } else {
        // Without superSubBetInfo the text is the resolver's default amount. With it, a WIN or
        // WAITING_PAYMENT status and an amount above 0.0 shows the super-sub amount. ONGOING with
        // a Lost result shows pending text. Every other case falls back to the resolver.
        val superSubBetInfo = report.superSubBetInfo
        superSubBetInfo?.let { superSub ->
            if (listOf(BetStatus.WIN, BetStatus.WAITING_PAYMENT).contains(superSub.status) && superSub.amount > 0.0) {
                TextViewState(
                    true,
                    currencyFormatter.formatAmount(AmountFormat.AUTO, superSub.amount)
                )
            } else if (superSub.status == BetStatus.ONGOING && report.result is BetResult.Lost) {
                // Here the text is a fixed string, not a number, because the super-sub outcome is
                // still open while the main bet is lost.
                TextViewState(true, appContext.getString(R.string.eos_pending_winnings))
            } else {
                TextViewState(
                    true,
                    currencyFormatter.formatAmount(AmountFormat.AUTO, winningsConverter.resolveAmount(report))
                )
            }
        } ?: run {
            TextViewState(
                true,
                currencyFormatter.formatAmount(AmountFormat.AUTO, winningsConverter.resolveAmount(report))
            )
        }
    }

    /**
     * A null superSubBetInfo gives a null status, which is neither in the list nor equal to
     * ONGOING, so the result is false.
     */
    private fun isPayoutEligible(report: BetReport) =
        listOf(BetStatus.WIN, BetStatus.WAITING_PAYMENT).contains(report.superSubBetInfo?.status) ||
            (report.superSubBetInfo?.status == BetStatus.ONGOING && report.result is BetResult.Lost)

    /**
     * This needs the view to be editable, a positive taxOnStake or a negative taxOnWinnings, and a
     * result of NotSet, Won or Cashout.
     */
    private fun isCashoutAvailable(report: BetReport, isReadOnly: Boolean) =
        !isReadOnly &&
            (
                report.taxOnStake.isPositive() ||
                    report.taxOnWinnings.isNegative()
                ) &&
            (
                report.result is BetResult.NotSet || report.result is BetResult.Won || report.result is BetResult.Cashout
                )

    /**
     * This applies only to freebets in FreebetMode.Freebet whose result is NotSet or Won, and
     * never in read-only views.
     */
    private fun isFreebetRefundable(report: BetReport, isReadOnly: Boolean) =
        !isReadOnly && report.isFreebet && report.freebetMode == FreebetMode.Freebet &&
            (report.result is BetResult.NotSet || report.result is BetResult.Won)
}
