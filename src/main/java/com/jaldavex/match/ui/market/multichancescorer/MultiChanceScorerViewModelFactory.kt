/*
 * Assisted-style factory for MultiChanceScorerViewModel. It holds providers for the context,
 * analytics and converter and resolves them only when a view model is requested. The
 * SavedStateHandle is not injected; the caller passes it in for each view model. The static create
 * and newInstance helpers mirror Dagger's generated factory shape.
 */
package com.jaldavex.match.ui.market.multichancescorer

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.match.ui.analytics.MatchPageAnalytics
import javax.inject.Provider

internal class MultiChanceScorerViewModelFactory(
    private val appContext: Provider<Context>,
    private val matchAnalyticsManager: Provider<MatchPageAnalytics>,
    private val multiChanceScorerConverter: Provider<MultiChanceScorerConverter>,
) {
    /**
     * Each call resolves all three providers afresh and pairs them with the handle given for this
     * screen instance, then delegates construction to newInstance.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): MultiChanceScorerViewModel = newInstance(
        appContext = appContext.get(),
        matchAnalyticsManager = matchAnalyticsManager.get(),
        multiChanceScorerConverter = multiChanceScorerConverter.get(),
        savedStateHandle = savedStateHandle,
    )

    companion object {
        // Only stores the providers; nothing is resolved until createViewModel runs.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            matchAnalyticsManager: Provider<MatchPageAnalytics>,
            multiChanceScorerConverter: Provider<MultiChanceScorerConverter>,
        ): MultiChanceScorerViewModelFactory = MultiChanceScorerViewModelFactory(
            appContext = appContext,
            matchAnalyticsManager = matchAnalyticsManager,
            multiChanceScorerConverter = multiChanceScorerConverter,
        )

        // Constructs the view model directly from already resolved dependencies and the caller's
        // SavedStateHandle.
        @JvmStatic
        fun newInstance(
            appContext: Context,
            matchAnalyticsManager: MatchPageAnalytics,
            multiChanceScorerConverter: MultiChanceScorerConverter,
            savedStateHandle: SavedStateHandle,
        ): MultiChanceScorerViewModel = MultiChanceScorerViewModel(
            appContext = appContext,
            matchAnalyticsManager = matchAnalyticsManager,
            multiChanceScorerConverter = multiChanceScorerConverter,
            savedStateHandle = savedStateHandle,
        )
    }
}
