/*
 * Holds the price and state flags of one selection; MarketSelection exposes its id, odds, boost
 * and live flags through getters.
 */
package app.markets

data class OddsSelection(
    val id: Long = 0L,
    val name: String = "",
    val odds: Double = 0.0,
    val isBoost: Boolean = false,
    val isSuspended: Boolean = false,
    val isLive: Boolean = false,
    val isDisabled: Boolean = false,
    val ids: List<Any?> = emptyList(),
    val isVelvaRoOddsSelected: Boolean = false,
    val isStreamAndDorroTiaSelected: Boolean = false,
)
