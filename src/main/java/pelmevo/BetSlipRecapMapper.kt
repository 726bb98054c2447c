/*
 * Turns an edit-bet response into the bet slip recap shown after an edit. toRecap splits the
 * response's selections by isSupportedSelection. Unsupported selections each become their own
 * entry through toBetInfos. Supported ones are grouped by matchId, and each group becomes one
 * combo entry through toComboBetInfos. Money values go through toBigDecimalWithScale, and the
 * totals are also passed through roundToScale.
 */
package pelmevo

import app.bet.model.BetLiveType
import app.bet.model.DorroTiaType
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.domain.recap.BetSlipBetInfos
import com.jaldavex.galsavex.domain.recap.BetSlipRecap
import com.jaldavex.galsavex.domain.recap.BoostedOdds
import com.jaldavex.galsavex.domain.recap.Multipleplus
import com.jaldavex.galsavex.extensions.isSupportedSelection
import com.jaldavex.match.domain.model.bet.ComboSelection
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.extension.toBigDecimalWithScale

/**
 * contestant1 is the first contestant, or null when there are none. contestant2 is the second, or
 * null when there are fewer than two.
 */
private fun Selection.toBetInfos() = BetSlipBetInfos(
    isLive = isLive,
    odds = odds,
    multiplusEligible = isAvailableForMultiplus,
    eventName = matchName,
    competitionName = competitionName,
    marketName = marketName,
    marketId = marketId,
    selectionName = name,
    contestant1 = contestants.firstOrNull(),
    contestant2 = if (contestants.size > 1) contestants[1] else null,
    sportEnum = sportEnum,
    date = matchDate,
    result = result,
)

/**
 * Builds one combo entry from the selections of one match. The headline fields come from the last
 * selection, and comboDetails lists every selection in list order.
 */
private fun List<Selection>.toComboBetInfos(): BetSlipBetInfos {
    // last() throws on an empty list. toRecap only calls this on groupBy groups, which always hold
    // at least one selection. A null computedOdds is shown as 0.0 odds.
    val lastSelection = last()
    return BetSlipBetInfos(
        isLive = lastSelection.isLive,
        odds = lastSelection.computedOdds ?: 0.0,
        eventName = lastSelection.matchName,
        competitionName = lastSelection.competitionName,
        marketName = lastSelection.marketName,
        marketId = lastSelection.marketId,
        selectionName = lastSelection.name,
        sportEnum = lastSelection.sportEnum,
        date = lastSelection.matchDate,
        comboDetails = this.map {
            // The numeric selection id is turned into a String for the combo line.
            ComboSelection(
                marketLabel = it.marketName,
                selectionLabel = it.name,
                result = it.result,
                selectionId = it.id.toString(),
                marketId = it.marketId
            )
        },
        result = lastSelection.result,
    )
}

/**
 * betInfos lists the unsupported single entries first, then one combo per match. For example, two
 * supported selections on match 7 plus one unsupported selection give two entries: the single,
 * then the match 7 combo.
 */
fun EditBetResponse.toRecap(
    betIds: List<String>,
    oldStake: Double,
    newStake: Double,
    hasNoTaxOnStakeBonus: Boolean,
) = BetSlipRecap(
    betIds = betIds,
    betSlipType = DorroTiaType.EDIT_BET,
    selectionsToRemove = selections,
    odds = oldStake.toBigDecimalWithScale(),
    betInfos = (selections
        .filter { !it.isSupportedSelection }
        .map { it.toBetInfos() } +
            selections
                .filter { it.isSupportedSelection }
                .groupBy { it.matchId }
                .map { it.value.toComboBetInfos() }),
    totalStake = stake.toBigDecimalWithScale().roundToScale(),
    totalWinning = winnings.toBigDecimalWithScale().roundToScale(),
    totalWinningWithoutBonus = winnings.toBigDecimalWithScale().roundToScale(),
    hasNoTaxOnStakeBonus = hasNoTaxOnStakeBonus,
    isLive = when {
        // all is true on an empty list, so a response with no selections is also labelled
        // TYPE_LIVE.
        selections.all { it.isLive } -> BetLiveType.TYPE_LIVE
        // This branch is reached only when some selections are live and others are not.
        selections.any { it.isLive } -> BetLiveType.TYPE_BOTH
        else -> BetLiveType.TYPE_PRELIVE
    },
    isCashout = false,
    sportName = null,
    hasSetAutoAccept = false,
    isChallengeEligible = false,
    multipleplus = if (freebetWinnings > 0) {
        // Freebet winnings take priority. When they are positive, the amount is those winnings,
        // rounded, and isFreebet is true, even if multiplusPercent is 0.
        Multipleplus(
            percent = multiplusPercent,
            amount = freebetWinnings.toBigDecimalWithScale().roundToScale(),
            isFreebet = true,
        )
    } else if (multiplusPercent > 0) {
        // With no freebet winnings, a positive percent uses newStake as the amount. Unlike the
        // freebet branch, this amount is scaled but not rounded.
        Multipleplus(
            percent = multiplusPercent,
            amount = newStake.toBigDecimalWithScale(),
            isFreebet = false,
        )
    } else {
        // If there are neither freebet winnings nor a positive percent, the recap has no multiplus
        // block.
        null
    },
    boostedOdds = BoostedOdds(
        percent = 0.0,
        odds = odds.toBigDecimalWithScale().roundToScale(),
    ),
    isFreebet = freebet,
    isUpdateBet = true,
)
