/*
 * Builds a CasinoBonusDepositFullscreenViewModel from a SavedStateHandle supplied at request time
 * plus six dependencies taken from javax.inject Providers. The providers are stored and read only
 * inside createViewModel, so each view model gets whatever each Provider.get() returns at that
 * moment, not values fixed when the factory was built. create is the static entry point that wraps
 * the constructor. newInstance passes the resolved objects straight to the view-model constructor.
 */
package com.jaldavex.inappmessage.ui.casinobonus

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import missions.MissionsTracker
import javax.inject.Provider

class CasinoBonusDepositFullscreenViewModelDelegateFactory(
    private val contextProvider: Provider<Context>,
    private val missionManagerProvider: Provider<MissionCoreManager>,
    private val analyticsManagerProvider: Provider<MissionsTracker>,
    private val acknowledgeMessageActionUseCaseProvider: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCaseProvider: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCaseProvider: Provider<DismissMessageUseCase>,
) {
    companion object {
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            missionManagerProvider: Provider<MissionCoreManager>,
            analyticsManagerProvider: Provider<MissionsTracker>,
            acknowledgeMessageActionUseCaseProvider: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCaseProvider: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCaseProvider: Provider<DismissMessageUseCase>,
        ): CasinoBonusDepositFullscreenViewModelDelegateFactory {
            return CasinoBonusDepositFullscreenViewModelDelegateFactory(
                contextProvider,
                missionManagerProvider,
                analyticsManagerProvider,
                acknowledgeMessageActionUseCaseProvider,
                acknowledgeMessageDisplayUseCaseProvider,
                consumeMessageForSessionUseCaseProvider,
            )
        }

        /**
         * The SavedStateHandle sits fourth here to match the view-model constructor. It is the
         * only argument that comes from the caller rather than from a provider.
         */
        fun newInstance(
            context: Context,
            missionManager: MissionCoreManager,
            analyticsManager: MissionsTracker,
            savedStateHandle: SavedStateHandle,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
        ) = CasinoBonusDepositFullscreenViewModel(
            context,
            missionManager,
            analyticsManager,
            savedStateHandle,
            acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase,
        )
    }

    /**
     * Calls get() on all six providers on every call, while the caller's handle passes through
     * unchanged. Named arguments keep each dependency bound to the right parameter, even though
     * several share similar use-case types.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
    ) = newInstance(
        context = contextProvider.get(),
        missionManager = missionManagerProvider.get(),
        analyticsManager = analyticsManagerProvider.get(),
        savedStateHandle = savedStateHandle,
        acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCaseProvider.get(),
        acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCaseProvider.get(),
        consumeMessageForSessionUseCase = consumeMessageForSessionUseCaseProvider.get(),
    )
}
