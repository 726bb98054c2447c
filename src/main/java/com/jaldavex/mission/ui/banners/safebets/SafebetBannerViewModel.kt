/*
 * Keeps the safebet banner's view state on top of the shared mission banner base, starting from a
 * default SafebetBannerViewState.
 */
package com.jaldavex.mission.ui.banners.safebets

import missions.MissionsTracker
import bonus.BonusType
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.ui.banners.BaseMissionBannerViewModel
import javax.inject.Provider

class SafebetBannerViewModel(
  manager: MissionCoreManager,
  analyticsManager: MissionsTracker,
) : BaseMissionBannerViewModel<SafebetBannerViewState>(
  manager, analyticsManager, SafebetBannerViewState()
) {
  interface SafebetBannerViewModelProvider : Provider<SafebetBannerViewModel>

  fun bind(
    state: SafebetBannerViewState,
    missionId: String?,
    missionDisplayKey: String?,
  ) {
    this.missionId = missionId
    analyticsKey = missionDisplayKey
    /**
     * Fixed to SAFEBET, whatever the caller binds.
     */
    missionDisplayType = BonusType.SAFEBET

    /**
     * The given state replaces the current one whole, and the previous value is ignored.
     */
    updateState { state }
  }
}
