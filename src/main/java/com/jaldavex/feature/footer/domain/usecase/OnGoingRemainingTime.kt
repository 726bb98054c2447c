/*
 * Footer status holding formatted remaining-time and session-duration text; toString labels it
 * OnGoing.
 */
package com.jaldavex.feature.footer.domain.usecase

data class OnGoingRemainingTime(
    val remainingTimeDuration: String,
    val sessionDuration: String,
) : FooterStatus {
    override fun toString(): String =
        "OnGoing(remainingTimeDuration=$remainingTimeDuration, sessionDuration=$sessionDuration)"
}
