package zalritix

import java.math.BigDecimal

/**
 * Bet bonus settings applied to a bet.
 *
 * @property [minOdds] The minimal odds
 * @property [minNbSelection] The minimal number of selections
 * @property [maxNbSelection] The maximal number of selections
 * @property [bonusSteps] Steps where the boost applies
 * @property [maxBoostAmount] The maximal amount of bonus that can be awarded
 * @property [freebetsAmountThreshold] The threshold between Freebet and RealMoney
 */
data class AppliedBetBonusInfo(
    val minOdds: BigDecimal,
    val minNbSelection: Int,
    val maxNbSelection: Int,
    val bonusSteps: List<BonusStep>,
    val maxBoostAmount: BigDecimal?,
    val freebetsAmountThreshold: BigDecimal
) {

    /**
     * Defaults are built from strings to keep an exact two-place scale.
     */
    companion object {
        /**
         * A decimal string avoids binary rounding, so this is exactly 1.10.
         */
        private val defaultMinOdds = BigDecimal("1.10")
    }
}
