package com.jaldavex.account.features.myaccount.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Restarts the animation by switching it off briefly and on again.
suspend fun resetPlayingCoroutine(isPlaying: MutableState<Boolean>) {
    isPlaying.value = false
    // The pause keeps false from being overwritten within the same instant, so the switch-off can
    // be observed before playback restarts.
    delay(10)
    isPlaying.value = true
}

suspend fun delayedPlayingCoroutine(isPlaying: MutableState<Boolean>) {
    delay(DelayConstants.delay)
    isPlaying.value = true
}

// Starts the animation once the progress passes two thirds of the total, or right away when the total is zero.
suspend fun progressPlayingCoroutine(
    viewState: MyAccountViewState,
    progress: Double,
    isPlaying: MutableState<Boolean>
) {
    // The 0.6666667f Float is widened to Double. For a total of 90.0, playback starts only once
    // progress passes about 60.0000018.
    if (viewState.totalBalanceWithBonus == 0.0 || progress > 0.6666667f * viewState.totalBalanceWithBonus)
        isPlaying.value = true
}
