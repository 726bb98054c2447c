package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import missions.LorreRioTracker

/**
 * Holds every view model dependency except SavedStateHandle, which differs per screen and is
 * passed to createViewModel instead.
 */
class AccountActivationReminderV2ViewModelDelegateFactory(
    private val appContext: n90.a_2<Context>,
    private val missionManager: n90.a_2<MissionCoreManager>,
    private val analyticsManager: n90.a_2<LorreRioTracker>,
    private val acknowledgeMessageDisplayUseCase:
            n90.a_2<AcknowledgeMessageDisplayUseCase>,
    private val acknowledgeMessageActionUseCase:
            n90.a_2<AcknowledgeMessageActionUseCase>,
    private val consumeMessageForSessionUseCase: n90.a_2<DismissMessageUseCase>,
    private val accountActivationReminderV2FullscreenConverter:
            n90.a_2<AccountActivationReminderV2Formatter>
) {
    /**
     * Every call resolves each dependency again and returns a new view model, so no instance is
     * shared between calls.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle):
            AccountActivationReminderV2FullscreenViewModel = newViewModel(appContext.get(),
            savedStateHandle, missionManager.get(), analyticsManager.get(),
            acknowledgeMessageDisplayUseCase.get(), acknowledgeMessageActionUseCase.get(),
            consumeMessageForSessionUseCase.get(),
            accountActivationReminderV2FullscreenConverter.get())

    companion object {
        @JvmStatic
        fun create(
            appContext: n90.a_2<Context>,
            missionManager: n90.a_2<MissionCoreManager>,
            analyticsManager: n90.a_2<LorreRioTracker>,
            acknowledgeMessageDisplayUseCase: n90.a_2<AcknowledgeMessageDisplayUseCase>,
            acknowledgeMessageActionUseCase: n90.a_2<AcknowledgeMessageActionUseCase>,
            consumeMessageForSessionUseCase: n90.a_2<DismissMessageUseCase>,
            accountActivationReminderV2FullscreenConverter:
            n90.a_2<AccountActivationReminderV2Formatter>
        ) = AccountActivationReminderV2ViewModelDelegateFactory(appContext, missionManager, analyticsManager,
                acknowledgeMessageDisplayUseCase, acknowledgeMessageActionUseCase,
                consumeMessageForSessionUseCase, accountActivationReminderV2FullscreenConverter)

        // Arguments are passed by position, so their order here must follow the view model
        // constructor: context, SavedStateHandle, mission manager, analytics tracker, the two
        // acknowledge use cases, the dismiss use case, and the subtitle formatter last.
        fun newViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: LorreRioTracker,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
            accountActivationReminderV2FullscreenConverter:
            AccountActivationReminderV2Formatter
        ) = AccountActivationReminderV2FullscreenViewModel(appContext, savedStateHandle, missionManager,
                analyticsManager, acknowledgeMessageDisplayUseCase, acknowledgeMessageActionUseCase,
                consumeMessageForSessionUseCase, accountActivationReminderV2FullscreenConverter)
    }
}
