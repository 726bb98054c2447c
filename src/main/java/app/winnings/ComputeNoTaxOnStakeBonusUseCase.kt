package app.winnings

import app.betting.Decimal
import app.betting.ZalriTix
import app.betting.zeroDecimal

/**
 * The no-tax-on-stake bonus: the winnings that the tax on stake would take, i.e. the taxed part of
 * the stake times the odds. Zero when the settings carry no tax-on-stake rate.
 */
class ComputeNoTaxOnStakeBonusUseCase {

    fun compute(teamTotalOdds: Decimal, betSlipTotalStake: Decimal, settings: ZalriTix): Decimal {
        val taxOnStakeRate = settings.taxOnStakeRate ?: return zeroDecimal()
        return betSlipTotalStake
            .multiply(taxOnStakeRate)
            .multiply(teamTotalOdds)
            .withScale(settings.winningsScalePrecision)
    }
}
