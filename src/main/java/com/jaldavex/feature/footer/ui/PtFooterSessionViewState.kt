/*
 * Footer session details: a visibility flag plus preformatted session and login texts, hidden and
 * empty by default.
 */
package com.jaldavex.feature.footer.ui

data class PtFooterSessionViewState(
    val displayFooterSession: Boolean = false,
    val startOfCurrentSession: String = "",
    val currentSessionDuration: String = "",
    val lastLoginDate: String = "",
)
