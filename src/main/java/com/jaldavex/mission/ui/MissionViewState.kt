package com.jaldavex.mission.ui

import state.LegacyVisibilityState
import app.ticketing.TicketingOption

/**
 * Defaults describe a blank screen: no list, no empty screen, no ticketing banner, and a hidden
 * modal holding empty terms.
 */
data class MissionViewState(
    val isRefreshing: Boolean = false,
    val displayEmptyScreen: Boolean = false,
    val displayEmptyScreenConnectionButton: Boolean = false,
    val displayMissionList: Boolean = false,
    val emptyScreenDetails: String? = null,
    val bannerType: TicketingOption = TicketingOption.NoTicketing.INSTANCE,
    val itemViewStates: List<MissionSectionViewState> = emptyList(),
    val modalViewState: LegacyVisibilityState<RulesState> =
        LegacyVisibilityState(
            false,
            RulesState.Tnc()
        ),
)
