/*
 * Builds the reward game view model from providers. The factory keeps one Provider per dependency,
 * and each createViewModel call pulls a value from every provider, adds the SavedStateHandle it is
 * given and passes everything to the companion's plain constructor call. The companion's create
 * builds the factory itself from the providers. RewardGameViewModelFactoryProvider wraps a factory
 * instance so it satisfies the view model's Factory interface.
 */
package com.jaldavex.inappmessage.ui.casinobonus.melsatra

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider
import missions.MissionsTracker

/**
 * Holding Providers rather than values defers each dependency until a view model is created.
 * Whether get returns a new or a shared object depends on how each provider is bound.
 */
class RewardGameViewModelFactory(
    private val context: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<MissionsTracker>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
    private val rewardGameFullScreenConverter: Provider<RewardGameFullscreenConverter>,
) {
    /**
     * The SavedStateHandle is the only per-call argument. It comes from the activity's saved-state
     * factory, seeded with the intent extras.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): RewardGameFullscreenViewModel {
        return RewardGameViewModelFactoryCompanion.createViewModel(
            context.get(),
            missionManager.get(),
            analyticsManager.get(),
            savedStateHandle,
            acknowledgeMessageActionUseCase.get(),
            acknowledgeMessageDisplayUseCase.get(),
            consumeMessageForSessionUseCase.get(),
            rewardGameFullScreenConverter.get(),
        )
    }

    companion object RewardGameViewModelFactoryCompanion {
        /**
         * JvmStatic exposes create as a static method on the class for Java callers.
         */
        @JvmStatic
        fun create(
            context: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<MissionsTracker>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
            rewardGameFullScreenConverter: Provider<RewardGameFullscreenConverter>,
        ): RewardGameViewModelFactory = RewardGameViewModelFactory(
            context = context,
            missionManager = missionManager,
            analyticsManager = analyticsManager,
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
            rewardGameFullScreenConverter = rewardGameFullScreenConverter,
        )

        /**
         * Not JvmStatic. It passes each argument by name to the view model constructor, which
         * forwards all but the converter to the fullscreen base.
         */
        fun createViewModel(
            context: Context,
            missionManager: MissionCoreManager,
            analyticsManager: MissionsTracker,
            savedStateHandle: SavedStateHandle,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
            rewardGameFullScreenConverter: RewardGameFullscreenConverter,
        ): RewardGameFullscreenViewModel = RewardGameFullscreenViewModel(
            context = context,
            missionManager = missionManager,
            analyticsManager = analyticsManager,
            savedStateHandle = savedStateHandle,
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
            rewardGameFullScreenConverter = rewardGameFullScreenConverter,
        )
    }
}
