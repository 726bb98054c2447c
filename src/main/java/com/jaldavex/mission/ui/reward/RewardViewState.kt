/*
 * Sealed reward state for the UI, holding an already formatted amount string; None carries an
 * empty string.
 */
package com.jaldavex.mission.ui.reward

sealed class RewardViewState(
    open val amount: String,
) {

    data class Freebet(
        override val amount: String,
    ) : RewardViewState(amount)

    data class Game(
        override val amount: String,
    ) : RewardViewState(amount)

    data object None : RewardViewState("")
}
