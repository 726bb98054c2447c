/*
 * Immutable boost configuration where every field has a default, so callers override only what
 * differs.
 */
package app.betting

/**
 * Data class equality compares all six fields, including the contents of the percentage list.
 */
data class BoostTemplate(val percentages: List<Percentage> = emptyList(),
                         val minimumOdds: Decimal = MoneyFactory.of(1.01),
                         val minNumberOfSelection: Int = 5,
                         val maxNumberOfSelection: Int = 30,
                         val freebetsAmountThreshold: Decimal = MoneyFactory.of(50.0),
                         val maxBoostAmount: Decimal? = null)
