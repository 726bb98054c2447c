/*
 * Lists the opt-in screen's user actions; only the opt-in click carries data: challenge id, bet
 * eligibility and match liveness.
 */
package com.jaldavex.feature.zenvaza.ui.optin

sealed interface OptInEvent {
    data class OnOptInClick(
        val challengeId: String,
        val hasAnyEligibleBet: Boolean,
        val isMatchLive: Boolean,
    ) : OptInEvent

    object OnOptInInfoClick : OptInEvent
    object OnOptInDismiss : OptInEvent
    object OnOptInRetry : OptInEvent
}
