/*
 * Builds FreespinDepositFullscreenViewModel instances from injected dependencies plus a
 * SavedStateHandle supplied for each instance. The static create stores six Providers in a new
 * factory. createViewModel resolves those Providers and hands the values, together with the
 * handle, to newInstance, which calls the constructor. The assisted factory adapter in this
 * package reaches this class through createViewModel.
 */
package com.jaldavex.inappmessage.ui.freespins

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import missions.MissionsTracker
import javax.inject.Provider

/**
 * Holds Provider handles rather than instances, and get() is called on all six for every
 * createViewModel call. SavedStateHandle is not held because each view model receives its own.
 */
internal class FreespinDepositFullscreenViewModelFactory(
    private val context: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<MissionsTracker>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
) {

    /**
     * The Providers are resolved on every call, so whether two view models share a dependency
     * depends on how that Provider is bound.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): FreespinDepositFullscreenViewModel {
        // The handle is passed fourth, between the tracker and the use cases, to match the
        // constructor's order, which differs from the order of this class's fields.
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
         * Takes already-resolved values and does no Provider lookup, so it can build a view model
         * directly from plain instances.
         */
        fun newInstance(
            context: Context,
            missionManager: MissionCoreManager,
            analyticsManager: MissionsTracker,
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
         * Only stores the Providers; nothing is resolved until createViewModel runs.
         */
        @JvmStatic
        fun create(
            context: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<MissionsTracker>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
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
