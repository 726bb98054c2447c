/*
 * Immutable bonus value whose fields all default, so Bonus() needs no arguments.
 */
package app.betting

data class Bonus(val amount: Decimal = MoneyFactory.zero,
                 val percentage: Double = 0.0,
                 val nextPercentage: Double? = null,
                 val isInFreebet: Boolean = false)
