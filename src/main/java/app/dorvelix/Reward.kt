/*
 * Pairs a bet type with a reward amount; equality compares both fields.
 */
package app.dorvelix

data class Reward(
    val type: BetType,
    val amount : Double,
)
