package com.jaldavex.mission.ui

import mission.card.LargeCardReadyToClaimViewState
import mission.card.LargeCardTopContentViewState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.MissionAnimationResources
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import app.mission.mapping.MissionStatus

/**
 * State of the regular large mission card, including its progression values.
 */
data class RegularLargeCardViewState(
    override val id: String = "",
    val concreteMissionIdentifier: String? = null,
    val status: MissionStatus = MissionStatus.OPTED_OUT,
    val shouldAnimateToStarted: Boolean = false,
    val shouldAnimateProgression: Boolean = false,
    val shouldAnimateToReadyToClaim: Boolean = false,

    val isOptedOutContentVisible: Boolean = false,
    val optedOutContentAlpha: Float = 0f,
    val optinTextAnimation: Int = 0,

    val isStartedContentVisible: Boolean = false,
    val startedContentAlpha: Float = 0f,

    val isReadyToClaimContentVisible: Boolean = false,
    val readyToClaimContentAlpha: Float = 0f,

    val backgroundImageUrl: String? = null,
    val largeCardTopContentViewState: LargeCardTopContentViewState = LargeCardTopContentViewState(),
    val largeCardReadyToClaimViewState: LargeCardReadyToClaimViewState = LargeCardReadyToClaimViewState(),

    val missionCardContentViewState: MissionCardContentViewState = MissionCardContentViewState(),
    val startedTitle: AnnotatedStringState = AnnotatedStringState(),

    val oldProgression: Int = 0,
    val newProgression: Int = 0,
    val iconAnimationResourceIdentifier: Int = MissionAnimationResources.DEFAULT_RESOURCE,
) : LargeCardViewState()
