/*
 * Builds safebet banner view models from two injected providers. The static create only wraps the
 * providers and resolves nothing. createViewModel calls get() on each provider and passes the
 * results to newViewModel, so every call yields a new view model built from whatever the providers
 * return at that moment.
 */
package com.jaldavex.mission.ui.banners.safebets

import missions.MissionsTracker
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider

class SafebetBannerViewModelFactory(
  private val manager: Provider<MissionCoreManager>,
  private val analyticsManager: Provider<MissionsTracker>,
) {
  companion object {
    @JvmStatic
    fun create(
      manager: Provider<MissionCoreManager>,
      analyticsManager: Provider<MissionsTracker>,
    ): SafebetBannerViewModelFactory {
      return SafebetBannerViewModelFactory(
        manager, analyticsManager
      )
    }

    fun newViewModel(
      manager: MissionCoreManager,
      analyticsManager: MissionsTracker,
    ): SafebetBannerViewModel {
      return SafebetBannerViewModel(manager, analyticsManager)
    }
  }

  fun createViewModel(): SafebetBannerViewModel {
    return newViewModel(
      manager.get(),
      analyticsManager.get())
  }
}
