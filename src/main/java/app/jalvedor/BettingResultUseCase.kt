/*
 * Works out the payout of a multiple bet slip. computeBettingResult decides whether the
 * no-tax-on-stake bonus is barred and builds an optional tax bonus. It also takes the effective
 * odds from MultipleOddsUseCase and hands all of these to ComputeWinningsUseCase. The stake is
 * systemStake in edit mode and multipleStake otherwise, and the same stake feeds both the winnings
 * and the no-tax bonus. The reported winnings without bonus take both bonuses back out of the
 * total.
 */
package app.jalvedor

import app.betting.BetRules
import app.betting.ZalriTix
import app.betting.BetSlip
import app.betting.isNoTaxOnStakeDisallowed
import app.betting.Bonus2
import app.betting.Decimal
import app.betting.MoneyFactory
import app.betting.MultipleWinnings
import app.betting.Percentage
import app.betting.SelectionStatus
import app.betting.StakeResolver
import app.winnings.ComputeNoTaxOnStakeBonusUseCase
import app.winnings.ComputeWinningsUseCase
import taxcalculation.GetTaxOnStakeRateUseCase

class BettingResultUseCase(
    private val computeMultipleOddsUseCase: MultipleOddsUseCase,
    private val bonusPercentageUseCase: GetBonusPercentageUseCase,
    private val computeWinningsUseCase: ComputeWinningsUseCase,
    private val taxOnStakeRateUseCase: GetTaxOnStakeRateUseCase,
    private val noTaxOnStakeBonusUseCase: ComputeNoTaxOnStakeBonusUseCase
) {
    /**
     * Returns null when multi boosted odds are on, for freebets and in edit mode, so this bonus
     * never stacks with boosted odds.
     */
    private fun computeTaxBonus(
        betSlip: BetSlip,
        settings: ZalriTix,
        isEditBet: Boolean
    ): Bonus2? {
        return if (
            settings.isMultiBoostedOddsEnabled ||
            betSlip.isFreebet ||
            isEditBet
        ) {
            null
        } else {
            // A null rate from getRate falls back to 1.0, which leaves the stake unchanged.
            val taxRate = (taxOnStakeRateUseCase.getRate(settings) ?: MoneyFactory.of(1.0))
            val stakeAmount =
                (if (isEditBet) betSlip.systemStake else betSlip.multipleStake)
                    .multiply(taxRate)
                    .withScale()
            // Only valid selections that clear the minimum odds, are not already in the slip and
            // share no event with it count towards the bonus step.
            val selectionList = betSlip.selections
                .filter { it.status == SelectionStatus.VALID }
                .filter { BetRules.isAboveMinimumOdds(it, settings) }
                .filterNot { BetRules.isSelectionInSlip(it, betSlip) }
                .filterNot { BetRules.hasSameEventInSlip(it, betSlip) }
            // With no step reached, a 0% step keeps the amount below at zero instead of failing.
            val freebetPercentage =
                bonusPercentageUseCase.getBonusStep(
                    selectionList.size,
                    settings
                ) ?: Percentage(
                    selectionList.size,
                    0.0
                )
            // The next step is reported only when its percentage is strictly higher than the
            // current one.
            val nextFreebetPercentage =
                bonusPercentageUseCase.getBonusStep(
                    selectionList.size.plus(1),
                    settings
                )?.takeIf { it.percentage > freebetPercentage.percentage }
            // Takes the net profit on the stake times the step percentage, capped by capByMaxOdds.
            // For example, odds 2.0 and 3.0 with stake 10 give 60 − 10 = 50, and 50 at 10% gives
            // 5.
            val freebetAmount = selectionList
                .fold(MoneyFactory.of(1.0)) { acc, selection ->
                    acc.multiply(selection.odds)
                }.withScale().multiply(stakeAmount)
                .subtract(stakeAmount).withScale()
                .multiply(MoneyFactory.of(freebetPercentage.percentage / 100)).withScale()
                .let { capByMaxOdds(it, settings) }

            // A bonus is still returned at 0% when a higher next step exists, so the next
            // percentage can be shown.
            if (freebetPercentage.percentage != 0.0 || nextFreebetPercentage != null) {
                Bonus2(
                    amount = freebetAmount,
                    percentage = freebetPercentage.percentage,
                    nextPercentage = nextFreebetPercentage?.percentage,
                    isInFreebet = freebetAmount > MoneyFactory.zero &&
                        freebetAmount <= settings.boostTemplate.freebetsAmountThreshold
                )
            } else {
                null
            }
        }
    }

    private fun computeNoTaxBonus(
        stake: Decimal,
        effectiveOdds: Decimal,
        isNoTaxDisallowed: Boolean,
        settings: ZalriTix
    ): Decimal {
        return if (isNoTaxDisallowed) {
            MoneyFactory.zero
        } else {
            noTaxOnStakeBonusUseCase.compute(
                effectiveOdds,
                stake,
                settings
            )
        }
    }

    /**
     * Returns maxBoostAmount in place of the input when the cap is positive and exceeded. For
     * example, a cap of 100 turns 150 into 100, while a null or zero cap leaves the input as it
     * is.
     */
    private fun capByMaxOdds(odds: Decimal, settings: ZalriTix): Decimal {
        return settings.boostTemplate.maxBoostAmount?.takeIf { maxBoostAmount ->
            maxBoostAmount > MoneyFactory.zero && odds > maxBoostAmount }?.let {
            it
        } ?: odds
    }

    fun computeBettingResult(
        betSlip: BetSlip,
        settings: ZalriTix,
        isEditBet: Boolean = false
    ): MultipleWinnings {
        val isNoTaxDisallowed =
            betSlip.isNoTaxOnStakeDisallowed(
                settings.noTaxOnStakeSettings,
                isEditBet
            )
        // Both the tax bonus and the effective odds must exist before the winnings are computed,
        // because both are passed into computeWinnings.
        val bonus = computeTaxBonus(betSlip, settings, isEditBet)
        val effectiveOdds =
            computeMultipleOddsUseCase.computeMultipleOdds(betSlip, settings, isEditBet).effectiveOdds
        val stake = if (isEditBet) betSlip.systemStake else betSlip.multipleStake
        val winnings =
            computeWinningsUseCase.computeWinnings(
                effectiveOdds,
                stake,
                betSlip.isFreebet,
                bonus,
                isNoTaxDisallowed,
                settings
            )
        // Zero when no-tax-on-stake is barred, so the subtraction below has no effect.
        val noTaxOnStakeBonus = computeNoTaxBonus(stake, effectiveOdds, isNoTaxDisallowed, settings)
        return MultipleWinnings(
            winnings = winnings,
            winningsWithoutBonus = winnings.subtract(StakeResolver.resolveStake(bonus)).subtract(noTaxOnStakeBonus),
            bonus = bonus,
            hasNoTaxOnStakeBonus = !isNoTaxDisallowed
        )
    }
}
