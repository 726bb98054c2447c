/*
 * Builds GenericFullscreenViewModel instances from injected Providers plus a per-call
 * SavedStateHandle. An instance holds one Provider per dependency. On each createViewModel call it
 * resolves every Provider with get() and passes the results to the companion createViewModel,
 * which calls the view model constructor with named arguments. The static create function only
 * forwards its Providers to the constructor, and nothing is cached, so whether dependencies are
 * shared or fresh depends on how each Provider is bound.
 */
package com.jaldavex.inappmessage.ui.generic

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import missions.MissionsTracker
import javax.inject.Provider
import regulation.InAppMessageRegulationBehavior

/**
 * Providers are stored instead of instances so resolution waits until a view model is requested;
 * note that the consumeMessageForSessionUseCase Provider supplies a DismissMessageUseCase.
 */
class GenericFullscreenViewModelFactory(
    private val appContext: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<MissionsTracker>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
    private val consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
    private val inAppMessageRegulationBehavior: Provider<InAppMessageRegulationBehavior>
) {

    /**
     * The SavedStateHandle is the only per-call input. It is passed straight through and never
     * comes from an Provider.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): GenericFullscreenViewModel {
        // The qualified call resolves to the companion's eight-argument overload, not back to this
        // one-argument method, so there is no recursion; each get() runs once per call, in the
        // written argument order.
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
        /**
         * JvmStatic exposes create as a static method on the class for Java callers.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<MissionsTracker>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>,
            consumeMessageForSessionUseCase: Provider<DismissMessageUseCase>,
            inAppMessageRegulationBehavior: Provider<InAppMessageRegulationBehavior>
        ): GenericFullscreenViewModelFactory {
            // Arguments are positional, but every Provider has a different type argument, so a
            // reordering mistake fails to compile instead of miswiring a dependency.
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
         * Takes already-resolved instances, so a view model can be built without any Provider wrapper.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            missionManager: MissionCoreManager,
            analyticsManager: MissionsTracker,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
            consumeMessageForSessionUseCase: DismissMessageUseCase,
            inAppMessageRegulationBehavior: InAppMessageRegulationBehavior
        ): GenericFullscreenViewModel {
            // Named arguments bind each dependency to its matching constructor parameter
            // regardless of declaration order, and a new view model is returned on every call.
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
