/*
 * Builds BirthdayFullscreenViewModel instances from injected dependencies plus a SavedStateHandle
 * supplied for each creation. The constructor holds seven Providers, and each createViewModel call
 * resolves every one of them with get() at that moment, not when the factory is built. It then
 * hands them to the companion's newInstance, which calls the view model constructor. The static
 * create builds the factory from the same providers in the same order.
 */
package com.jaldavex.inappmessage.ui.birthday

import missions.MissionsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.user.SessionManager
import javax.inject.Provider

/**
 * Every field is a Provider, so a dependency is fetched only when a view model is created; field
 * names are kept as they stand even where they differ from their types.
 */
public class BirthdayFullscreenViewModelFactory(
    private val appContext: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<MissionsTracker>,
    private val userManager: Provider<SessionManager>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
) {
    public fun createViewModel(savedStateHandle: SavedStateHandle): BirthdayFullscreenViewModel {
        // Arguments are positional, so their order must match newInstance exactly; the
        // SavedStateHandle goes second, between the context and the mission manager.
        return newInstance(
            appContext.get(),
            savedStateHandle,
            missionManager.get(),
            analyticsManager.get(),
            userManager.get(),
            acknowledgeMessageActionUseCase.get(),
            acknowledgeMessageDisplayUseCase.get(),
            consumeMessageForSessionUseCase.get(),
        )
    }

    public companion object {
        /**
         * Same parameters in the same order as the constructor; it only forwards them.
         */
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<MissionsTracker>,
            userManager: Provider<SessionManager>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
        ): BirthdayFullscreenViewModelFactory = BirthdayFullscreenViewModelFactory(
            appContext,
            missionManager,
            analyticsManager,
            userManager,
            acknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase,
        )

        /**
         * Takes resolved instances rather than Providers, so it can build a view model directly
         * when every dependency is already at hand.
         */
        public fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: MissionsTracker,
            userManager: SessionManager,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
        ): BirthdayFullscreenViewModel {
            // Passes the arguments through unchanged in constructor order; swapping two parameters
            // of the same type would compile but wire the wrong dependency.
            return BirthdayFullscreenViewModel(
                appContext,
                savedStateHandle,
                missionManager,
                analyticsManager,
                userManager,
                acknowledgeMessageActionUseCase,
                acknowledgeMessageDisplayUseCase,
                consumeMessageForSessionUseCase,
            )
        }
    }
}
