/*
 * Builds ImageFullscreenViewModel instances. The builder holds providers for four dependencies,
 * and on each call it pairs the resolved dependencies with the caller's SavedStateHandle.
 * createViewModel resolves every provider and passes the results to the static buildViewModel,
 * which calls the view model constructor with the same argument order. The static create method
 * takes the same parameters as the constructor.
 */
package com.jaldavex.inappmessage.ui.image

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.usecase.RewardGameDeeplinkUseCase
import missions.MissionsTracker
import javax.inject.Provider

/**
 * The builder keeps Provider wrappers rather than instances. get() is called on each one only when
 * createViewModel runs.
 */
internal class ImageFullscreenViewModelBuilder(
    private val appContext: Provider<Context>,
    private val inAppCommunicationManager: Provider<InAppMessageManager>,
    private val analyticsManager: Provider<MissionsTracker>,
    private val linkHandlerUseCase: Provider<RewardGameDeeplinkUseCase>,
) {
    /**
     * Each call resolves the providers again. Whether two view models share a dependency instance
     * therefore depends on how each Provider was bound.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): ImageFullscreenViewModel = buildViewModel(
        appContext = appContext.get(),
        savedStateHandle = savedStateHandle,
        inAppCommunicationManager = inAppCommunicationManager.get(),
        analyticsManager = analyticsManager.get(),
        linkHandlerUseCase = linkHandlerUseCase.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            inAppCommunicationManager: Provider<InAppMessageManager>,
            analyticsManager: Provider<MissionsTracker>,
            linkHandlerUseCase: Provider<RewardGameDeeplinkUseCase>,
        ): ImageFullscreenViewModelBuilder = ImageFullscreenViewModelBuilder(
            appContext,
            inAppCommunicationManager,
            analyticsManager,
            linkHandlerUseCase,
        )

        // Needs no builder instance, because it takes ready instances. It passes its arguments to
        // the constructor unchanged.
        fun buildViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            inAppCommunicationManager: InAppMessageManager,
            analyticsManager: MissionsTracker,
            linkHandlerUseCase: RewardGameDeeplinkUseCase,
        ): ImageFullscreenViewModel = ImageFullscreenViewModel(
            appContext,
            savedStateHandle,
            inAppCommunicationManager,
            analyticsManager,
            linkHandlerUseCase,
        )
    }
}
