/*
 * Pairs a reference with a name, and both are required strings.
 */
package app.bet

data class BetSystemInfo(val reference: String, val name: String)
