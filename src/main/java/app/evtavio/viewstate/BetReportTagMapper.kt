/*
 * Maps a BetReport to the large result tag shown on a bet: a label and a style chosen from the bet
 * result, plus a visibility flag. The label and style come from two parallel branches on the same
 * result, and both branches read the super-sub status. A Lost result whose super-sub is WIN or
 * WAITING_PAYMENT is shown as a super-sub win with the positive style. Label strings come from the
 * stored Context, then are lowercased and given a capital first letter.
 */
package app.evtavio.viewstate

import android.content.Context
import app.bet.report.BetReport
import app.bet.report.BetStatus
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.evtavio.R
import com.jaldavex.sdk.extension.capitalizeFirst
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagStyle
import com.jaldavex.tactics.tags.TagViewState
import io.BetResultTagViewState

class BetReportTagMapper(appContext: Context) {
    private val context: Context = appContext

    /**
     * A missing superSubBetInfo gives a null status, which never equals ONGOING, so the result is
     * false.
     */
    private fun BetReport.isSuperSubOngoing(): Boolean {
        return this.superSubBetInfo?.status == BetStatus.ONGOING
    }

    /**
     * A null status is not in the list, so this is false when there is no super-sub info.
     */
    private fun BetReport.isWinOrWaitingPayment(): Boolean =
        listOf(BetStatus.WIN, BetStatus.WAITING_PAYMENT).contains(superSubBetInfo?.status)

    fun createViewState(betReport: BetReport): BetResultTagViewState {
        val isPlaced = betReport.result is BetResult.NotSet
        // The tag is hidden for unsettled (NotSet) bets and while a super-sub is ongoing. For
        // example, a Won bet with an ongoing super-sub gets visible = false but still carries the
        // "Won" label and style.
        val isTagVisible = !isPlaced && !betReport.isSuperSubOngoing()

        // This when has no else branch and is used as a value, so it covers every result case. A
        // new BetResult subtype needs a branch here and in the style mapping below.
        val tagLabel = when (betReport.result) {
            is BetResult.Cashout -> context.getString(R.string.evtavio_cashout)
            is BetResult.Canceled, is BetResult.Voided -> context.getString(R.string.evtavio_cancelled)
            is BetResult.Lost -> if (betReport.isWinOrWaitingPayment())
                context.getString(R.string.evtavio_supersub_won)
            else
                context.getString(R.string.evtavio_lost)
            is BetResult.NotSet -> ""
            is BetResult.Won -> context.getString(R.string.evtavio_won)
        }.lowercase().capitalizeFirst()

        val tagStyle: TagStyle = when (betReport.result) {
            is BetResult.Canceled, is BetResult.Voided ->
                TagStyle.CANCELLED
            is BetResult.Cashout ->
                TagStyle.CASHOUT
            is BetResult.Won ->
                TagStyle.POSITIVE
            is BetResult.Lost ->
                if (betReport.isWinOrWaitingPayment()) {
                    // Lost is overridden to POSITIVE by the same super-sub check that picks the
                    // super-sub won label, so the label and colour stay consistent.
                    TagStyle.POSITIVE
                } else {
                    TagStyle.NEGATIVE
                }
            is BetResult.NotSet ->
                TagStyle.NEUTRAL
        }

        return BetResultTagViewState(
            visible = isTagVisible,
            tagViewState = TagViewState(
                text = tagLabel,
                specs = TagSpecs(
                    type = tagStyle,
                    size = TagSize.LARGE
                )
            )
        )
    }
}
