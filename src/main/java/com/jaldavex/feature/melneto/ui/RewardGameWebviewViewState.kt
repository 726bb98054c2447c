/*
 * Reward-game web view state; defaults: empty url, no error, CASINO.
 */
package com.jaldavex.feature.melneto.ui

data class RewardGameWebviewViewState(
    val url: String = "",
    val showError: Boolean = false,
    val javascriptInterfaceType: GameType = GameType.CASINO,
)
