/*
 * Builds banner view models from four Dagger providers. The constructor only stores the providers,
 * and createViewModel asks each one for an instance at call time before handing all four to
 * newViewModel. Whether view models share dependencies therefore depends on how each provider is
 * scoped. create is a static entry that just wraps the constructor.
 */
package com.jaldavex.mission.ui.banners

import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionProgressManager
import com.jaldavex.mission.ui.banners.regulars.RegularBannerTimerMapper
import javax.inject.Provider
import app.regulation9.RegulationAmountFormatter

class MissionBannerViewModelProviderFactory(
    manager: Provider<MissionCoreManager>,
    progressionManager: Provider<MissionProgressManager>,
    challengeMinimumStakeFormatter: Provider<RegulationAmountFormatter>,
    regularMissionHeaderConverter: Provider<RegularBannerTimerMapper>
) {
    /**
     * Held unresolved so that no dependency is fetched until a view model is requested.
     */
    private val managerProvider: Provider<MissionCoreManager> = manager

    private val progressionManagerProvider: Provider<MissionProgressManager> = progressionManager

    private val challengeMinimumStakeFormatterProvider: Provider<RegulationAmountFormatter> =
        challengeMinimumStakeFormatter

    private val regularMissionHeaderConverterProvider: Provider<RegularBannerTimerMapper> =
        regularMissionHeaderConverter

    /**
     * Creates a new instance of [MissionBannerViewModel].
     */
    fun createViewModel(): MissionBannerViewModel {
        // Providers are read in constructor order: core manager, progress manager, stake
        // formatter, timer mapper.
        return newViewModel(
            managerProvider.get(),
            progressionManagerProvider.get(),
            challengeMinimumStakeFormatterProvider.get(),
            regularMissionHeaderConverterProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            manager: Provider<MissionCoreManager>,
            progressionManager: Provider<MissionProgressManager>,
            challengeMinimumStakeFormatter: Provider<RegulationAmountFormatter>,
            regularMissionHeaderConverter: Provider<RegularBannerTimerMapper>
        ): MissionBannerViewModelProviderFactory {
            return MissionBannerViewModelProviderFactory(
                manager,
                progressionManager,
                challengeMinimumStakeFormatter,
                regularMissionHeaderConverter
            )
        }

        /**
         * Takes already resolved dependencies, so a view model can be built without providers; the
         * argument order matches the view model constructor.
         */
        fun newViewModel(
            manager: MissionCoreManager,
            progressionManager: MissionProgressManager,
            challengeMinimumStakeFormatter: RegulationAmountFormatter,
            regularMissionHeaderConverter: RegularBannerTimerMapper
        ): MissionBannerViewModel {
            return MissionBannerViewModel(
                manager,
                progressionManager,
                challengeMinimumStakeFormatter,
                regularMissionHeaderConverter
            )
        }
    }
}
