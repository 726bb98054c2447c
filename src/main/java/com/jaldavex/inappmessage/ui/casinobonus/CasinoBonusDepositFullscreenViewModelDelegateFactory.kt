package com.jaldavex.inappmessage.ui.casinobonus

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import missions.LorreRioTracker
import n90.a_2

/**
 * Stores one source per dependency and builds a new CasinoBonusDepositFullscreenViewModel on each
 * request. The SavedStateHandle is not stored here because each ViewModel gets its own handle.
 */
class CasinoBonusDepositFullscreenViewModelDelegateFactory(
    private val contextProvider: a_2<Context>,
    private val missionManagerProvider: a_2<MissionCoreManager>,
    private val analyticsManagerProvider: a_2<LorreRioTracker>,
    private val acknowledgeMessageActionUseCaseProvider: a_2<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCaseProvider: a_2<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCaseProvider: a_2<DismissMessageUseCase>,
) {
    companion object {
        @JvmStatic
        fun create(
            contextProvider: a_2<Context>,
            missionManagerProvider: a_2<MissionCoreManager>,
            analyticsManagerProvider: a_2<LorreRioTracker>,
            acknowledgeMessageActionUseCaseProvider: a_2<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCaseProvider: a_2<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCaseProvider: a_2<DismissMessageUseCase>,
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
         * Takes already-resolved values and passes them to the constructor by position, with
         * savedStateHandle fourth.
         */
        fun newInstance(
            context: Context,
            missionManager: MissionCoreManager,
            analyticsManager: LorreRioTracker,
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
     * Every call invokes get() on each source again and wraps the given handle in a separate
     * ViewModel instance.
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
