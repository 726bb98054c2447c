/*
 * Creates GodfatherEligibleFullscreenViewModel instances that each need a SavedStateHandle, which
 * is only known when the view model is requested, along with dependencies held as Providers.
 * createViewModel resolves every provider at the time of the call and passes the results, together
 * with the handle, to newInstance, which is the one place that calls the constructor. The
 * companion's create builds the factory from the same set of providers.
 */
package com.jaldavex.inappmessage.ui.godfathereligible

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import missions.MissionsTracker
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider

/**
 * Dependencies are held as Providers and not as resolved values, so nothing is resolved until a
 * view model is created, and each creation asks again. Whether this gives a fresh object each time
 * depends on how each binding is scoped.
 */
class GodfatherEligibleFullscreenViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<MissionsTracker>,
    private val bonusAmount: Provider<Int>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>
) {
    /**
     * The handle is the only argument that varies per call, and every other dependency is read
     * from its provider right here.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): GodfatherEligibleFullscreenViewModel {
        return newInstance(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            missionManager = missionManager.get(),
            analyticsManager = analyticsManager.get(),
            bonusAmount = bonusAmount.get(),
            acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase.get(),
            acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase.get(),
            consumeMessageForSessionUseCase = consumeMessageForSessionUseCase.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<MissionsTracker>,
            bonusAmount: Provider<Int>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>
        ): GodfatherEligibleFullscreenViewModelDelegateFactory {
            return GodfatherEligibleFullscreenViewModelDelegateFactory(
                appContext,
                missionManager,
                analyticsManager,
                bonusAmount,
                acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase
            )
        }

        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: MissionsTracker,
            bonusAmount: Int,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase
        ): GodfatherEligibleFullscreenViewModel {
            return GodfatherEligibleFullscreenViewModel(
                appContext = appContext,
                savedStateHandle = savedStateHandle,
                missionManager = missionManager,
                analyticsManager = analyticsManager,
                bonusAmount = bonusAmount,
                acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase = consumeMessageForSessionUseCase
            )
        }
    }
}
