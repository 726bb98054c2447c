package com.jaldavex.feature.melneto.ui

/**
 * One-off effects of the reward-game web view: close the screen, or show the message of a reward
 * (the reward id the page sent).
 */
sealed interface ViewEffect {
    data object Close : ViewEffect

    data class ShowMessage(val reward: String) : ViewEffect
}
