package com.jaldavex.inappmessage.ui.freespins

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import missions.LorreRioTracker
import n90.a_2

/**
 * Holds a_2 handles rather than instances, and get() is called on all six for every
 * createViewModel call. SavedStateHandle is not held because each view model receives its own.
 */
internal class FreespinDepositFullscreenViewModelFactory(
    private val context: a_2<Context>,
    private val missionManager: a_2<MissionCoreManager>,
    private val analyticsManager: a_2<LorreRioTracker>,
    private val acknowledgeMessageActionUseCase: a_2<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: a_2<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: a_2<DismissMessageUseCase>,
) {

    fun createViewModel(savedStateHandle: SavedStateHandle): FreespinDepositFullscreenViewModel {
        return newInstance(
            context.get(),
            missionManager.get(),
            analyticsManager.get(),
            savedStateHandle,
            acknowledgeMessageActionUseCase.get(),
            acknowledgeMessageDisplayUseCase.get(),
            consumeMessageForSessionUseCase.get(),
        )
    }

    companion object {
        /**
         * Parameter order mirrors the view model constructor, with savedStateHandle fourth between
         * the tracker and the use cases, because the call below passes everything positionally.
         */
        fun newInstance(
            context: Context,
            missionManager: MissionCoreManager,
            analyticsManager: LorreRioTracker,
            savedStateHandle: SavedStateHandle,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
        ): FreespinDepositFullscreenViewModel {
            return FreespinDepositFullscreenViewModel(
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
         * JvmStatic lets Java callers invoke create without going through Companion.
         */
        @JvmStatic
        fun create(
            context: a_2<Context>,
            missionManager: a_2<MissionCoreManager>,
            analyticsManager: a_2<LorreRioTracker>,
            acknowledgeMessageActionUseCase: a_2<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: a_2<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: a_2<DismissMessageUseCase>,
        ): FreespinDepositFullscreenViewModelFactory {
            return FreespinDepositFullscreenViewModelFactory(
                context,
                missionManager,
                analyticsManager,
                acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase,
            )
        }
    }
}
