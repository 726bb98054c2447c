/*
 * Builds FreespinImmediateFullscreenViewModel instances from injected Providers plus a
 * SavedStateHandle supplied on each call. The factory stores only Providers. When a ViewModel is
 * requested, createViewModel calls get() on each Provider and hands the resolved objects to the
 * companion createViewModel, which invokes the constructor. The static create only wraps the six
 * Providers into a new factory.
 */
package com.jaldavex.inappmessage.ui.freespins

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider
import missions.MissionsTracker

public class FreespinImmediateFullscreenViewModelFactory(
    private val context: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<MissionsTracker>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>
) {
    /**
     * The SavedStateHandle is not injected; the caller passes one per ViewModel. Providers are
     * resolved here rather than in the constructor, so each call receives whatever each Provider
     * returns at that moment.
     */
    public fun createViewModel(savedStateHandle: SavedStateHandle):
            FreespinImmediateFullscreenViewModel = Companion.createViewModel(
        context.get(),
        savedStateHandle,
        missionManager.get(),
        analyticsManager.get(),
        acknowledgeMessageActionUseCase.get(),
        acknowledgeMessageDisplayUseCase.get(),
        consumeMessageForSessionUseCase.get()
    )

    public companion object {
        // Static entry point that only stores the given Providers. Nothing is resolved until
        // createViewModel runs.
        @JvmStatic
        public fun create(
            context: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<MissionsTracker>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>
        ): FreespinImmediateFullscreenViewModelFactory =
            FreespinImmediateFullscreenViewModelFactory(
                context,
                missionManager,
                analyticsManager,
                acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase
            )

        // Arguments go to the ViewModel constructor positionally, so this order must match its
        // parameter list. consumeMessageForSessionUseCase is typed DismissMessageUseCase and is
        // passed in the last slot.
        public fun createViewModel(
            context: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: MissionsTracker,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase
        ): FreespinImmediateFullscreenViewModel =
            FreespinImmediateFullscreenViewModel(
                context,
                savedStateHandle,
                missionManager,
                analyticsManager,
                acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase
            )
    }
}
