/*
 * Tax rates and a threshold; each field is nullable and has no default.
 */
package app.betting

data class Taxes(
    val taxOnWinningsRate: Decimal?,
    val taxOnStakeRate: Decimal?,
    val taxOnWinningsThreshold: Decimal?
)
