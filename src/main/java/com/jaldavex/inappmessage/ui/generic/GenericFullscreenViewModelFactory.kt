package com.jaldavex.inappmessage.ui.generic

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import missions.LorreRioTracker
import n90.a_2
import regulation.InAppMessageRegulationBehavior

/**
 * get() is called on each dependency every time createViewModel runs, not when the factory is
 * built.
 */
class GenericFullscreenViewModelFactory(
    private val appContext: a_2<Context>,
    private val missionManager: a_2<MissionCoreManager>,
    private val analyticsManager: a_2<LorreRioTracker>,
    private val acknowledgeMessageActionUseCase: a_2<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: a_2<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: a_2<DismissMessageUseCase>,
    private val inAppMessageRegulationBehavior: a_2<InAppMessageRegulationBehavior>
) {

    /**
     * The SavedStateHandle is the only per-call input. It is passed straight through and never
     * comes from an a_2.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): GenericFullscreenViewModel {
        // The qualified name selects the companion's eight-argument overload rather than this
        // method, so the view model is only constructed in that one place.
        return GenericFullscreenViewModelFactory
            .createViewModel(
                appContext = appContext.get(),
                savedStateHandle = savedStateHandle,
                missionManager = missionManager.get(),
                analyticsManager = analyticsManager.get(),
                acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase.get(),
                acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase.get(),
                consumeMessageForSessionUseCase = consumeMessageForSessionUseCase.get(),
                inAppMessageRegulationBehavior = inAppMessageRegulationBehavior.get()
            )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            missionManager: a_2<MissionCoreManager>,
            analyticsManager: a_2<LorreRioTracker>,
            acknowledgeMessageActionUseCase: a_2<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: a_2<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: a_2<DismissMessageUseCase>,
            inAppMessageRegulationBehavior: a_2<InAppMessageRegulationBehavior>
        ): GenericFullscreenViewModelFactory {
            return GenericFullscreenViewModelFactory(
                appContext,
                missionManager,
                analyticsManager,
                acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase,
                inAppMessageRegulationBehavior
            )
        }

        /**
         * Takes already-resolved instances, so a view model can be built without any a_2 wrapper.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: LorreRioTracker,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
            inAppMessageRegulationBehavior: InAppMessageRegulationBehavior
        ): GenericFullscreenViewModel {
            // Named arguments keep this call correct even if the constructor's parameter order
            // changes.
            return GenericFullscreenViewModel(
                appContext = appContext,
                savedStateHandle = savedStateHandle,
                missionManager = missionManager,
                analyticsManager = analyticsManager,
                acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
                inAppMessageRegulationBehavior = inAppMessageRegulationBehavior,
            )
        }
    }
}
