/*
 * Holds a betting tag's display state and derives the wheel's opacity from it.
 */
package com.jaldavex.tactics.odds

data class BettingTagViewState(
    val odds: String = "",
    val enabled: Boolean = true,
    val specs: BettingTagSpec = BettingTagSpec(),
    val allowWheelAnimation: Boolean = true,
) {

    val wheelAlpha: Float
        get() {
            // Suspended dims to 0.4 even when enabled; otherwise only disabled dims.
            return when (this.specs.type) {
                OddsTrend.SUSPENDED -> 0.4f
                else ->
                    when (this.enabled) {
                        false -> 0.4f
                        true -> 1f
                    }
            }
        }
}
