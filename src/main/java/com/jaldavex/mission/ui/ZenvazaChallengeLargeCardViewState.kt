/*
 * Describes a large challenge card. Every field has a default, so a placeholder state can be built
 * with no arguments and then filled in with copy.
 */
package com.jaldavex.mission.ui

import app.mission.mapping.MissionStatus
import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmountViewState
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplayViewState
import com.jaldavex.mission.MissionStrings
import mission.card.ZenvazaChallengeHeaderCompetitionViewState
import state.ImageSource

/**
 * The defaults give an opted-out card with an empty id and logo, empty images, a blank stroked
 * amount, title and subtitle Int values from MissionStrings, empty competition and event states,
 * and hasAnyEligibleBet false.
 */
data class ZenvazaChallengeLargeCardViewState(
    override val id: String = "",
    val concreteMissionIdentifier: String? = null,
    val status: MissionStatus = MissionStatus.OPTED_OUT,
    val logoUrl: String = "",
    val backgroundImage: ImageSource = ImageSource.Empty,
    val backgroundLightsImage: ImageSource = ImageSource.Empty,
    val zenvazaChallengeAmountViewState: ZenvazaChallengeAmountViewState = ZenvazaChallengeAmountViewState(
        amount = "",
        isStroke = true
    ),
    val largeCardTitle: Int = MissionStrings.zenvazaChallengeLargeCardTitle,
    val largeCardSubtitle: Int = MissionStrings.zenvazaChallengeLargeCardSubtitle,
    val headerCompetitionViewState: ZenvazaChallengeHeaderCompetitionViewState =
        ZenvazaChallengeHeaderCompetitionViewState(),
    val eventDisplay: EventDisplayViewState = EventDisplayViewState(),
    val hasAnyEligibleBet: Boolean = false,
) : LargeCardViewState()
