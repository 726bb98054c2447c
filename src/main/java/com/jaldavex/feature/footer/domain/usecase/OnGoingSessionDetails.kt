/*
 * Footer status holding formatted session start, last login and session time text; toString labels
 * it OnGoing, as OnGoingRemainingTime does.
 */
package com.jaldavex.feature.footer.domain.usecase

data class OnGoingSessionDetails(
    val startOfCurrentSession: String,
    val lastLoginDate: String,
    val sessionTime: String,
) : FooterStatus {
    override fun toString(): String =
        "OnGoing(startOfCurrentSession=$startOfCurrentSession, lastLoginDate=$lastLoginDate, sessionTime=$sessionTime)"
}
