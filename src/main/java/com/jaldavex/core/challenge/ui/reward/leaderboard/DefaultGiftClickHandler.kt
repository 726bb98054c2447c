/*
 * Provides a no-op gift click handler that discards its link and label.
 */
package com.jaldavex.core.challenge.ui.reward.leaderboard

internal object DefaultGiftClickHandler {
    fun ignoreGiftClick(
        @Suppress("UNUSED_PARAMETER") link: String,
        @Suppress("UNUSED_PARAMETER") label: String
    ) {
    }
}
