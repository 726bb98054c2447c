/*
 * Immutable session flags and counts; every field defaults to zero or false.
 */
package analytics6

data class AnalyticsData(
    val winningBetCount: Int = 0,
    val winningBetCashoutCount: Int = 0,
    val isCodeActivated: Boolean = false,
    val isLimitsEntered: Boolean = false,
    val isFirstLogin: Boolean = false,
    val isRelogin: Boolean = false
)
