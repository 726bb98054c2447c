/*
 * Defines the closed set of user interactions the mission screen can report. Argument-free events
 * are singleton objects, and the others are data classes carrying a card identifier, a TncTab, or
 * a click position.
 */
package com.jaldavex.mission.ui

import android.graphics.PointF
import com.jaldavex.mission.ui.tnc.TncTab

/**
 * Because the interface is sealed, every subtype is declared here. A when over MissionUiEvent can
 * then be exhaustive without an else branch, and adding a subtype forces each such when to handle
 * it.
 */
sealed interface MissionUiEvent {
    data object OnUfcBannerClick : MissionUiEvent
    data object OnLoginClick : MissionUiEvent
    data object OnRefresh : MissionUiEvent
    data object OnInAppTicketingBannerClick : MissionUiEvent
    data object OnModalDismiss : MissionUiEvent
    data object OnClaimComplete : MissionUiEvent

    data object ShowGlobalTnc : MissionUiEvent

    data class OnTncClick(val type: TncTab) : MissionUiEvent

    data class OnCardClick(val identifier: String) : MissionUiEvent
    data class OnSmallCardClick(val identifier: String) : MissionUiEvent
    data class OnProgressionAnimationFinish(val identifier: String) : MissionUiEvent
    data class OnOptedOutToStartedAnimationFinish(val identifier: String) : MissionUiEvent

    /**
     * Data class equality includes clickPosition, so two taps on the same card at different points
     * are unequal events.
     */
    data class OnSafebetCtaClick(
        val identifier: String,
        val clickPosition: PointF,
    ) : MissionUiEvent

    data class OnAccountActivationCtaClick(
        val identifier: String,
        val clickPosition: PointF,
    ) : MissionUiEvent

    data class OnLeaderboardCtaClick(
        val identifier: String,
        val clickPosition: PointF,
    ) : MissionUiEvent

    data class OnZenvazaCardClick(
        val identifier: String,
        val hasAnyEligibleBet: Boolean,
    ) : MissionUiEvent

    data class OnMasterCtaClick(
        val identifier: String,
        val clickPosition: PointF,
    ) : MissionUiEvent

    data class OnRegularCtaClick(
        val identifier: String,
        val clickPosition: PointF,
    ) : MissionUiEvent

    data class OnRulesClick(val identifier: String) : MissionUiEvent
}
