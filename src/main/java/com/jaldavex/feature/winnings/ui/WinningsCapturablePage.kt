/*
 * Holds one winnings item to capture, with its page progress and the maximum progress.
 */
package com.jaldavex.feature.winnings.ui

data class WinningsCapturablePage(
    val pageViewState: WinningsItem,
    val maximumProgression: Int,
    val pageProgression: Int,
)
