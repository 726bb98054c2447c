/*
 * Error status for a combi, usable wherever a CombiStatus is expected.
 */
package app.betting

data class MyCombiError(val code: BetError = BetError.UNKNOWN, val message: String = "") : CombiStatus
