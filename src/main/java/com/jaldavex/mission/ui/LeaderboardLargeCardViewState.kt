/*
 * Immutable snapshot of one leaderboard large card's display state: a visibility flag and an alpha
 * for each of the opted-out, started and ready-to-claim areas, plus animation triggers, a
 * background image URL and nested sub-part states.
 */
package com.jaldavex.mission.ui

import app.mission.mapping.MissionStatus
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.mission.ui.widget.MissionPanelType
import mission.card.LargeCardReadyToClaimViewState
import mission.card.LargeCardTopContentViewState

/**
 * As a data class, equals, hashCode and copy also cover the private concreteMissionIdentifier and
 * status, so two states with identical public fields still compare unequal when either of those
 * differs.
 */
public data class LeaderboardLargeCardViewState(
    override val id: String,
    private val concreteMissionIdentifier: String?,
    private val status: MissionStatus,
    public val shouldAnimateToStarted: Boolean,
    public val shouldAnimateToReadyToClaim: Boolean,
    public val isOptedOutContentVisible: Boolean,
    public val optedOutContentAlpha: Float,
    public val optinTextAnimation: Int,
    public val isStartedContentVisible: Boolean,
    public val startedContentAlpha: Float,
    public val startedBottomType: MissionPanelType,
    public val isReadyToClaimContentVisible: Boolean,
    public val readyToClaimContentAlpha: Float,
    public val backgroundImageUrl: String?,
    public val largeCardTopContentViewState: LargeCardTopContentViewState,
    public val largeCardReadyToClaimViewState: LargeCardReadyToClaimViewState,
    public val missionCardContentViewState: MissionCardContentViewState,
    public val startedTitle: AnnotatedStringState
) : LargeCardViewState()
