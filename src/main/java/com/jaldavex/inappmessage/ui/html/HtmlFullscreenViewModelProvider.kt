/*
 * Builds HtmlFullscreenViewModel instances from four injected providers. create only stores the
 * providers. createViewModel calls get on each of them at every request and hands the values, with
 * the caller's SavedStateHandle, to newViewModel, which calls the constructor. Dependencies are
 * therefore resolved when a view model is requested, not when this object is built.
 */
package com.jaldavex.inappmessage.ui.html

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.usecase.RewardGameDeeplinkUseCase
import javax.inject.Provider
import missions.MissionsTracker

class HtmlFullscreenViewModelProvider(
    private val appContext: Provider<Context>,
    private val inAppCommunicationManager: Provider<InAppMessageManager>,
    private val analyticsManager: Provider<MissionsTracker>,
    private val linkHandlerUseCase: Provider<RewardGameDeeplinkUseCase>
) {
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            inAppCommunicationManager: Provider<InAppMessageManager>,
            analyticsManager: Provider<MissionsTracker>,
            linkHandlerUseCase: Provider<RewardGameDeeplinkUseCase>
        ): HtmlFullscreenViewModelProvider {
            return HtmlFullscreenViewModelProvider(
                appContext,
                inAppCommunicationManager,
                analyticsManager,
                linkHandlerUseCase
            )
        }

        /**
         * It takes resolved instances rather than providers, so it can build a view model without
         * going through a provider.
         */
        fun newViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            inAppCommunicationManager: InAppMessageManager,
            analyticsManager: MissionsTracker,
            linkHandlerUseCase: RewardGameDeeplinkUseCase,
        ): HtmlFullscreenViewModel {
            return HtmlFullscreenViewModel(
                appContext,
                savedStateHandle,
                inAppCommunicationManager,
                analyticsManager,
                linkHandlerUseCase,
            )
        }
    }

    /**
     * Each call resolves every provider anew; the same instances come back only if those providers
     * return the same ones.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): HtmlFullscreenViewModel {
        return newViewModel(
            appContext.get(),
            savedStateHandle,
            inAppCommunicationManager.get(),
            analyticsManager.get(),
            linkHandlerUseCase.get(),
        )
    }
}
