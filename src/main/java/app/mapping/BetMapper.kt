/*
 * Converts a bet-side Bet into the app.betting Bet model. Each selection is mapped by
 * SelectionMapper and each combi by CombiMapper. Money values go through MoneyFactory, and the
 * winnings are built from the bet's typed winning details.
 */
package app.mapping

import app.bet.Bet
import app.bet.BetMyCombi
import app.bet.WinningType
import app.bet.WinningUnit
import app.bet.amountOfType
import app.betting.Bonus
import app.betting.MoneyFactory
import app.betting.MyCombi
import app.betting.MultipleOdds
import app.betting.MultipleWinnings

class BetMapper(
        private val myCombiStateMapper: CombiMapper,
        private val selectionMapper: SelectionMapper
) {
    fun map(bet: Bet): app.betting.Bet {
        val id = listOf(bet.id)
        val freebet = bet.isFreebet
        val odds = MultipleOdds(MoneyFactory.of(bet.odds))
        val stake = MoneyFactory.of(bet.stake)
        val total = MoneyFactory.of(bet.winningDetails.amountOfType(WinningType.Total))
        val netWin = MoneyFactory.of(bet.winningDetails.amountOfType(WinningType.NetWin))

        // Only the first Boost entry counts. With no Boost entry, boost is null, and a missing
        // multiplus percentage becomes 0.0.
        val boostWinning = bet.winningDetails.firstOrNull { it.type == WinningType.Boost }
        val boost = boostWinning?.let { winning ->
            val boostAmount = MoneyFactory.of(winning.amount)
            val isInFreebet = winning.unit == WinningUnit.Freebet
            val percentage = bet.multiplusBonusPercentage ?: 0.0
            Bonus(boostAmount, percentage, isInFreebet = isInFreebet)
        }

        val isTaxPointsBoost =
                bet.winningDetails.any { it.type == WinningType.NoTaxOnStakeBonus }

        val winnings = MultipleWinnings(total, netWin, boost, isTaxPointsBoost)

        val selections = bet.selections.map(selectionMapper::map)
        // Combi selections are flattened and appended after the bet's own selections, so two
        // selections plus one combi of three give five.
        val myCombis = bet.myCombis.flatMap(BetMyCombi::selections).map(selectionMapper::map)

        return app.betting.Bet(
            ids = id,
            stake = stake,
            odds = odds,
            isFreebet = freebet,
            selections = selections + myCombis,
            myCombis = bet.myCombis.map(myCombiStateMapper::map).map {
                // Each combi keeps only its selections' ids, while the full Selection objects go
                // into the selections list.
                MyCombi(it.event.id, it.event.isLive, it.odds, it.status, it.selections.map { s -> s.id }, it.result)
            },
            winnings = winnings
        )
    }
}
