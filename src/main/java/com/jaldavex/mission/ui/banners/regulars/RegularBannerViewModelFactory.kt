/*
 * Builds RegularBannerViewModel instances from three dependency providers. The providers are held,
 * not resolved, at construction; createViewModel resolves each one per call and passes the results
 * to newInstance, while createFactory is a static entry point that only wraps the constructor.
 */
package com.jaldavex.mission.ui.banners.regulars

import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionProgressManager
import javax.inject.Provider
import missions.MissionsTracker

class RegularBannerViewModelFactory constructor(
    private val manager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<MissionsTracker>,
    private val progressionManager: Provider<MissionProgressManager>,
) {
    /**
     * Each call invokes get() on all three providers, so the view model receives whatever they
     * supply at that moment.
     */
    fun createViewModel(): RegularBannerViewModel {
        return newInstance(
            manager.get(),
            analyticsManager.get(),
            progressionManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun createFactory(
            manager: Provider<MissionCoreManager>,
            analyticsManager: Provider<MissionsTracker>,
            progressionManager: Provider<MissionProgressManager>
        ): RegularBannerViewModelFactory {
            return RegularBannerViewModelFactory(
                manager,
                analyticsManager,
                progressionManager
            )
        }

        /**
         * Plain constructor call with dependencies already resolved; usable without any providers.
         */
        fun newInstance(
            manager: MissionCoreManager,
            analyticsManager: MissionsTracker,
            progressionManager: MissionProgressManager
        ): RegularBannerViewModel {
            return RegularBannerViewModel(
                manager,
                analyticsManager,
                progressionManager
            )
        }
    }
}
