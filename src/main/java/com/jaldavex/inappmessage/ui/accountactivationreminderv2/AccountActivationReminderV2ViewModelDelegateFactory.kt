/*
 * Builds the fullscreen reminder view model from a SavedStateHandle, given on each call, plus
 * seven dependencies held as providers. createViewModel resolves every provider at that moment and
 * passes all eight values to newViewModel. newViewModel then calls the view model constructor with
 * them by position. A caller first gets a factory from create and then asks it for view models.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import missions.MissionsTracker

/**
 * Stores providers rather than instances, so no dependency is resolved until a view model is
 * requested.
 */
class AccountActivationReminderV2ViewModelDelegateFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val missionManager: javax.inject.Provider<MissionCoreManager>,
    private val analyticsManager: javax.inject.Provider<MissionsTracker>,
    private val acknowledgeMessageDisplayUseCase:
            javax.inject.Provider<AcknowledgeMessageDisplayUseCase>,
    private val acknowledgeMessageActionUseCase:
            javax.inject.Provider<AcknowledgeMessageActionUseCase>,
    private val consumeMessageForSessionUseCase: javax.inject.Provider<DismissMessageUseCase>,
    private val accountActivationReminderV2FullscreenConverter:
            javax.inject.Provider<AccountActivationReminderV2Formatter>
) {
    /**
     * Calls get() on all seven providers each time. Whether two view models share a dependency
     * therefore depends on how each provider is scoped, not on this factory.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle):
            AccountActivationReminderV2FullscreenViewModel = newViewModel(appContext.get(),
            savedStateHandle, missionManager.get(), analyticsManager.get(),
            acknowledgeMessageDisplayUseCase.get(), acknowledgeMessageActionUseCase.get(),
            consumeMessageForSessionUseCase.get(),
            accountActivationReminderV2FullscreenConverter.get())

    companion object {
        // Only stores the providers; no dependency is resolved here.
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            missionManager: javax.inject.Provider<MissionCoreManager>,
            analyticsManager: javax.inject.Provider<MissionsTracker>,
            acknowledgeMessageDisplayUseCase: javax.inject.Provider<AcknowledgeMessageDisplayUseCase>,
            acknowledgeMessageActionUseCase: javax.inject.Provider<AcknowledgeMessageActionUseCase>,
            consumeMessageForSessionUseCase: javax.inject.Provider<DismissMessageUseCase>,
            accountActivationReminderV2FullscreenConverter:
            javax.inject.Provider<AccountActivationReminderV2Formatter>
        ) = AccountActivationReminderV2ViewModelDelegateFactory(appContext, missionManager, analyticsManager,
                acknowledgeMessageDisplayUseCase, acknowledgeMessageActionUseCase,
                consumeMessageForSessionUseCase, accountActivationReminderV2FullscreenConverter)

        // Takes values that are already resolved, so it can build a view model without any
        // providers. The argument order must match the view model constructor, with the
        // DismissMessageUseCase in the consume-for-session slot and the formatter in the converter
        // slot.
        fun newViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: MissionsTracker,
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
