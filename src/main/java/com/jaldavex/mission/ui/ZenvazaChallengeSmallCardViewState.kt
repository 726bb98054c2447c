/*
 * Describes a small challenge card; it still extends LargeCardViewState, so it is typed as a large
 * card state.
 */
package com.jaldavex.mission.ui

import app.mission.mapping.MissionStatus
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplayViewState
import com.jaldavex.mission.MissionStrings
import zenvaza.specs.ZenvazaSmallCardSpecs
import state.ImageSource

/**
 * Unlike the large card, the default status is LOST; every field has a default, the images start
 * empty, and title and description take Int values from MissionStrings.
 */
data class ZenvazaChallengeSmallCardViewState(
    override val id: String = "",
    val concreteMissionIdentifier: String? = null,
    val status: MissionStatus = MissionStatus.LOST,
    val specs: ZenvazaSmallCardSpecs = ZenvazaSmallCardSpecs(),
    val backgroundImage: ImageSource = ImageSource.Empty,
    val backgroundLightsImage: ImageSource = ImageSource.Empty,
    val title: Int = MissionStrings.zenvazaChallengeSmallCardTitle,
    val description: Int = MissionStrings.zenvazaChallengeSmallCardDescription,
    val eventDisplay: EventDisplayViewState = EventDisplayViewState(),
    val hasAnyEligibleBet: Boolean = false
) : LargeCardViewState()
