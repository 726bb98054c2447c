/*
 * Builds ScorerDetailsViewModel instances by joining dependencies held as Providers with the saved
 * state handle and parent view model passed in per call. Each Provider is asked for its value on
 * every get call, so whether view models share a context, mapper, clock or analytics object
 * depends on how those Providers are bound.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.zenvaza.analytics.ZenvazaAnalytics
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.sdk.helpers.Clock
import javax.inject.Provider

internal class ScorerDetailsViewModelProvider(
    private val appContext: Provider<Context>,
    private val converter: Provider<ScorerDetailsViewStateMapper>,
    private val nowProvider: Provider<Clock>,
    private val analyticsManager: Provider<ZenvazaAnalytics>,
) {

    /**
     * Invoked through index syntax by ScorerDetailsViewModelFactoryImpl; it resolves every
     * Provider, then builds through newInstance.
     */
    operator fun get(
        savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel
    ): ScorerDetailsViewModel {
        return newInstance(
            appContext.get(),
            savedStateHandle,
            zenvazaViewModel,
            converter.get(),
            nowProvider.get(),
            analyticsManager.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            converter: Provider<ScorerDetailsViewStateMapper>,
            nowProvider: Provider<Clock>,
            analyticsManager: Provider<ZenvazaAnalytics>,
        ): ScorerDetailsViewModelProvider {
            return ScorerDetailsViewModelProvider(appContext, converter, nowProvider, analyticsManager)
        }

        /**
         * Passes its arguments straight to the constructor in the same order.
         */
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            converter: ScorerDetailsViewStateMapper,
            nowProvider: Clock,
            analyticsManager: ZenvazaAnalytics,
        ): ScorerDetailsViewModel {
            return ScorerDetailsViewModel(
                appContext,
                savedStateHandle,
                zenvazaViewModel,
                converter,
                nowProvider,
                analyticsManager
            )
        }
    }
}
