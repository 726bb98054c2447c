package app.winnings

import app.betting.Bonus
import app.betting.Decimal
import app.betting.StakeResolver
import app.betting.ZalriTix

/**
 * Potential winnings of a stake at the given odds. With tax on stake, only the stake left after
 * the tax is played. A freebet stake is not paid back. A cash bonus (not a freebet one) is added,
 * and the tax on winnings is taken when the winnings are above its threshold.
 */
class ComputeWinningsUseCase {

    fun computeWinnings(
        odds: Decimal,
        stake: Decimal,
        isFreebet: Boolean,
        bonus: Bonus?,
        isTaxOnStakeBonus: Boolean,
        settings: ZalriTix
    ): Decimal {
        val taxOnStakeRate = settings.taxOnStakeRate
        val playedStake =
            if (isTaxOnStakeBonus && taxOnStakeRate != null) stake.subtract(stake.multiply(taxOnStakeRate)) else stake
        val gross = playedStake.multiply(odds)
            .let { if (isFreebet) it.subtract(playedStake) else it }
            .add(StakeResolver.resolveStake(bonus))
        val taxOnWinningsRate = settings.taxOnWinningsThreshold
            ?.takeIf { gross > it }
            ?.let { settings.taxOnWinningsRate }
        return (if (taxOnWinningsRate != null) gross.subtract(gross.multiply(taxOnWinningsRate)) else gross)
            .withScale(settings.winningsScalePrecision)
    }
}
