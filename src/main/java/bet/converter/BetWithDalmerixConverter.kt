/*
 * Turns a BetWithDalmerix into one of three BetItem shapes: SingleBet, SystemBet or MultipleBet.
 * convert picks the shape from the bet's selection and myCombis counts and its reference, then the
 * chosen builder fills the item with the same reference, report and dalmerix conversions,
 * differing only in how selections and system info are mapped.
 */
package bet.converter

import app.bet.report.BetItem
import com.jaldavex.match.domain.model.bet.SystemInfo
import com.jaldavex.sdk.extension.isTrue
import dalmerix.BetWithDalmerix

class BetWithDalmerixConverter(
    private val betDalmerixConverter: BetDalmerixConverter,
    private val betReferenceConverter: BetReferenceConverter,
    private val betReportConverter: BetReportConverter,
    private val dorroTiaConverter: BetMapper,
    private val betSystemConverter: SystemInfoConverter,
) {

    private fun toStandardBet(betWithDalmerix: BetWithDalmerix): BetItem.MultipleBet {
        val bet = betWithDalmerix.bet

        return BetItem.MultipleBet(
            pagingId = bet.id,
            reference = betReferenceConverter.convert(bet.reference),
            report = betReportConverter.convert(bet),
            selections = dorroTiaConverter.mapBets(bet),
            dalmerix = betDalmerixConverter.convert(betWithDalmerix.dalmerix)
        )
    }

    private fun toSingleBet(betWithDalmerix: BetWithDalmerix): BetItem.SingleBet {
        val bet = betWithDalmerix.bet

        return BetItem.SingleBet(
            pagingId = bet.id,
            reference = betReferenceConverter.convert(bet.reference),
            report = betReportConverter.convert(bet),
            selection = dorroTiaConverter.mapSingleBet(bet),
            dalmerix = betDalmerixConverter.convert(betWithDalmerix.dalmerix)
        )
    }

    /**
     * A missing systemInfo falls back to a SystemInfo built from two empty strings instead of
     * failing.
     */
    private fun toSystemBet(betWithDalmerix: BetWithDalmerix): BetItem.SystemBet {
        val bet = betWithDalmerix.bet

        return BetItem.SystemBet(
            pagingId = bet.id,
            reference = betReferenceConverter.convert(bet.reference),
            report = betReportConverter.convert(bet),
            selections = dorroTiaConverter.mapBets(bet),
            dalmerix = betDalmerixConverter.convert(betWithDalmerix.dalmerix),
            systemInfo = bet.systemInfo?.let { betSystemConverter.toSystemInfo(it) } ?: SystemInfo("", "")
        )
    }

    /**
     * The order of checks matters: exactly one selection with no combis, or exactly one combi with
     * no selections, gives a single bet even when the reference is flagged as system. Only after
     * that does isSystem choose a system bet, and everything else becomes a MultipleBet.
     */
    fun convert(betWithDalmerix: BetWithDalmerix): BetItem {
        val bet = betWithDalmerix.bet
        return when {
            bet.selections.size == 1 && bet.myCombis.isEmpty() -> toSingleBet(betWithDalmerix)
            bet.myCombis.size == 1 && bet.selections.isEmpty() -> toSingleBet(betWithDalmerix)
            bet.reference?.isSystem.isTrue() -> toSystemBet(betWithDalmerix)
            else -> toStandardBet(betWithDalmerix)
        }
    }
}
