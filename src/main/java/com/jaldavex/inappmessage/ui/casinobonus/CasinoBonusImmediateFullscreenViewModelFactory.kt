/*
 * Builds CasinoBonusImmediateFullscreenViewModel instances from injected providers plus a
 * per-screen SavedStateHandle. The factory stores only Provider wrappers. createViewModel resolves
 * each one with get() at call time and hands the results and the handle to newViewModel, which
 * calls the view model constructor. The static create method builds the factory from the six
 * providers.
 */
package com.jaldavex.inappmessage.ui.casinobonus

import missions.MissionsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider

class CasinoBonusImmediateFullscreenViewModelFactory(
    private val context: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<MissionsTracker>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
) {
    /**
     * The SavedStateHandle is supplied on each call rather than stored, so each view model gets
     * its own handle. Every other dependency is whatever its provider returns at that moment.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): CasinoBonusImmediateFullscreenViewModel = newViewModel(
        context = context.get(),
        missionManager = missionManager.get(),
        analyticsManager = analyticsManager.get(),
        savedStateHandle = savedStateHandle,
        acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase.get(),
        acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase.get(),
        consumeMessageForSessionUseCase = consumeMessageForSessionUseCase.get(),
    )

    companion object {
        // JvmStatic exposes create as a static method on the factory class for Java callers, not
        // only through Companion.
        @JvmStatic
        fun create(
            context: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<MissionsTracker>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
        ): CasinoBonusImmediateFullscreenViewModelFactory = CasinoBonusImmediateFullscreenViewModelFactory(
            context,
            missionManager,
            analyticsManager,
            acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase,
        )

        // Takes already resolved instances, so it can build a view model without any providers.
        // Arguments are passed by position, so their order here must match the view model
        // constructor's parameter order.
        fun newViewModel(
            context: Context,
            missionManager: MissionCoreManager,
            analyticsManager: MissionsTracker,
            savedStateHandle: SavedStateHandle,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
        ): CasinoBonusImmediateFullscreenViewModel = CasinoBonusImmediateFullscreenViewModel(
            context,
            missionManager,
            analyticsManager,
            savedStateHandle,
            acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase,
        )
    }
}
