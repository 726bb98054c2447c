/*
 * Immutable winnings result; its defaults allow an instance with no bonus.
 */
package app.betting

data class MultipleWinnings(
        val winnings: Decimal = MoneyFactory.zero,
        val winningsWithoutBonus: Decimal = MoneyFactory.zero,
        val bonus: Bonus? = null,
        val hasNoTaxOnStakeBonus: Boolean = false)
