/*
 * Holds what a large safebet card needs to render, including separate visibility flags and alpha
 * values for the opted-out, started and ready-to-claim content used while animating between
 * phases.
 */
package com.jaldavex.mission.ui

import app.mission.mapping.MissionStatus
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import mission.card.LargeCardReadyToClaimViewState
import mission.card.LargeCardTopContentViewState

/**
 * As a data class, two states differ whenever any field differs, so a change to a single alpha
 * yields a new state; concreteMissionIdentifier and backgroundImageUrl may be null, while all
 * nested card states are required.
 */
data class SafebetLargeCardViewState(
    override val id: String,
    val concreteMissionIdentifier: String?,
    val status: MissionStatus,
    val shouldAnimateToStarted: Boolean,
    val shouldAnimateToReadyToClaim: Boolean,
    // Content visibility and alpha for animation
    val isOptedOutContentVisible: Boolean,
    val optedOutContentAlpha: Float,
    val optinTextAnimation: Int,
    val isStartedContentVisible: Boolean,
    val startedContentAlpha: Float,
    val isReadyToClaimContentVisible: Boolean,
    val readyToClaimContentAlpha: Float,
    val backgroundImageUrl: String?,
    val largeCardTopContentViewState: LargeCardTopContentViewState,
    val largeCardReadyToClaimViewState: LargeCardReadyToClaimViewState,
    val missionCardContentViewState: MissionCardContentViewState,
    val startedTitle: AnnotatedStringState,
) : LargeCardViewState()
