/*
 * Immutable snapshot of mission banner visibility flags, optional regular and safebet sub-states
 * and mission ids; all fields default, so MissionBannerViewState() has every flag false and no
 * data.
 */
package com.jaldavex.mission.ui.banners

import com.jaldavex.mission.ui.banners.regulars.RegularBannerViewState
import com.jaldavex.mission.ui.banners.safebets.SafebetBannerViewState

data class MissionBannerViewState(
    val isBannerVisible: Boolean = false,
    val isChallengeBannerVisible: Boolean = false,
    val isSafebetBannerVisible: Boolean = false,
    val regularBannerViewState: RegularBannerViewState? = null,
    val safebetBannerViewState: SafebetBannerViewState? = null,
    val missionId: String? = null,
    val missionConcreteId: String? = null
)
