/*
 * Footer session info: a visibility flag plus preformatted duration texts, hidden and empty by
 * default.
 */
package com.jaldavex.feature.footer.ui

data class PlFooterSessionViewState(
    val displayFooterSession: Boolean = false,
    val currentDuration: String = "",
    val remainingDailyTime: String = "",
)
