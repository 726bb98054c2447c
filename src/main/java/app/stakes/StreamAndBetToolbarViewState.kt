/*
 * Holds toolbar data: the current RecapState page (Markets by default), two balance texts and
 * back-arrow visibility, which is hidden by default.
 */
package app.stakes

import app.events.domain.RecapState

data class StreamAndBetToolbarViewState(
    val currentPage: RecapState = RecapState.Markets,
    val balance: String = "",
    val freebetBalance: String = "",
    val backArrowVisible: Boolean = false
)
