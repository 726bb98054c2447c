package pelmevo

import app.bet.model.BetLiveType
import app.bet.model.DorroTiaType
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.domain.recap.GalsaVexBetInfos
import com.jaldavex.galsavex.domain.recap.GalsaVexRecap
import com.jaldavex.galsavex.domain.recap.PeltaRix
import com.jaldavex.galsavex.domain.recap.Multipleplus
import com.jaldavex.galsavex.extensions.isSupportedSelection
import com.jaldavex.match.domain.model.bet.ComboSelection
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.extension.toBigDecimalWithScale

/**
 * rightOpponent is null unless there are at least two contestants; leftOpponent is null when there
 * are none.
 */
private fun Selection.toBetInfos() = GalsaVexBetInfos(
    isLive = isLive,
    odds = odds,
    isMultiplus = isAvailableForMultiplus,
    matchName = matchName,
    competitionName = competitionName,
    marketTypeName = marketName,
    marketTypeId = marketId,
    predictionName = name,
    leftOpponent = contestants.firstOrNull(),
    rightOpponent = if (contestants.size > 1) contestants[1] else null,
    sport = sportEnum,
    date = matchDate,
    result = result,
)

/**
 * Throws on an empty list because of last(), but groupBy never gives empty groups. Headline fields
 * come from the last selection, and all of them go into comboData.
 */
private fun List<Selection>.toComboBetInfos(): GalsaVexBetInfos {
    val lastSelection = last()
    return GalsaVexBetInfos(
        isLive = lastSelection.isLive,
        odds = lastSelection.computedOdds ?: 0.0,
        matchName = lastSelection.matchName,
        competitionName = lastSelection.competitionName,
        marketTypeName = lastSelection.marketName,
        marketTypeId = lastSelection.marketId,
        predictionName = lastSelection.name,
        sport = lastSelection.sportEnum,
        date = lastSelection.matchDate,
        comboData = this.map {
            ComboSelection(
                marketTypeName = it.marketName,
                predictionName = it.name,
                result = it.result,
                eventId = it.id.toString(),
                marketTypeId = it.marketId
            )
        },
        result = lastSelection.result,
    )
}

/**
 * stake comes from the response, not newStake. gain is winnings minus newStake, rounded: winnings
 * 12.50 with new stake 5.00 gives 7.50. Unsupported selections get one entry each and come first.
 * Supported ones merge into one combo entry per matchId.
 */
fun PelmeVoResponse.toRecap(
    betIds: List<String>,
    oldStake: Double,
    newStake: Double,
    hasNoTaxOnStakeBonus: Boolean,
) = GalsaVexRecap(
    betIds = betIds,
    type = DorroTiaType.EDIT_BET,
    selections = selections,
    totalOdds = oldStake.toBigDecimalWithScale(),
    betInfos = (selections
        .filter { !it.isSupportedSelection() }
        .map { it.toBetInfos() } +
            selections
                .filter { it.isSupportedSelection() }
                .groupBy { it.matchId }
                .map { it.value.toComboBetInfos() }),
    stake = stake.toBigDecimalWithScale().roundToScale(),
    winning = winnings.toBigDecimalWithScale().roundToScale(),
    gain = winnings.toBigDecimalWithScale().subtract(newStake.toBigDecimalWithScale()).roundToScale(),
    isAlreadyMigrated = hasNoTaxOnStakeBonus,
    galsaVexLiveStatus = when {
        // An empty selection list also gives TYPE_LIVE, since all() is true when empty.
        selections.all { it.isLive } -> BetLiveType.TYPE_LIVE
        selections.any { it.isLive } -> BetLiveType.TYPE_BOTH
        else -> BetLiveType.TYPE_PRELIVE
    },
    isMixedPreliveLive = false,
    refundedMatchName = null,
    isWinningsMixedFreebet = false,
    isStakeAllFreebet = false,
    isMultiplus = if (freebetWinnings > 0) {
        // Freebet winnings take precedence over the percent check, and the percent is kept in both
        // branches.
        Multipleplus(
            percent = multiplusPercent,
            multiplusWinning = freebetWinnings.toBigDecimalWithScale().roundToScale(),
            isMultiplusMixedFreebet = true,
        )
    } else if (multiplusPercent > 0) {
        // Without freebet winnings, multiplusWinning is the new stake itself.
        Multipleplus(
            percent = multiplusPercent,
            multiplusWinning = newStake.toBigDecimalWithScale(),
            isMultiplusMixedFreebet = false,
        )
    } else {
        null
    },
    oddsBoost = PeltaRix(
        oldOdds = 0.0,
        odds = odds.toBigDecimalWithScale().roundToScale(),
    ),
    isFreebet = freebet,
    disablePartialFreebet = true,
)
