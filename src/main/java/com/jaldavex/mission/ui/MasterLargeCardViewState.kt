package com.jaldavex.mission.ui

import mission.card.LargeCardReadyToClaimViewState
import mission.card.LargeCardTopContentViewState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import app.mission.mapping.MissionStatus

/**
 * State of the master large mission card.
 */
data class MasterLargeCardViewState(
    override val id: String,
    val concreteMissionIdentifier: String?,
    val status: MissionStatus,
    val shouldAnimateToStarted: Boolean,
    val shouldAnimateToReadyToClaim: Boolean,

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
