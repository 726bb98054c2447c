/*
 * Builds MatchEndedViewModel instances by joining injected providers with arguments that only the
 * caller has at runtime. createFactory stores the three providers. create then reads their current
 * values and hands them, together with the caller's state handle and parent view model, to
 * newInstance, which calls the constructor.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import javax.inject.Provider

/**
 * The Providers are resolved on each create call, while savedStateHandle and zenvazaViewModel come
 * from the caller at runtime.
 */
internal class MatchEndedViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val converter: Provider<MatchEndedUiMapper>,
    private val analyticsManager: Provider<ZenvazaAnalytics>,
) {
    /**
     * Nothing is cached, so each call builds a new view model. Two calls with the same
     * zenvazaViewModel give two separate subscriptions to its state stream.
     */
    fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel) = newInstance(
        appContext = appContext.get(),
        savedStateHandle = savedStateHandle,
        zenvazaViewModel = zenvazaViewModel,
        converter = converter.get(),
        analyticsManager = analyticsManager.get(),
    )

    companion object {
        // @JvmStatic lets Java callers reach createFactory as a static method.
        @JvmStatic
        fun createFactory(
            appContext: Provider<Context>,
            converter: Provider<MatchEndedUiMapper>,
            analyticsManager: Provider<ZenvazaAnalytics>,
        ) = MatchEndedViewModelDelegateFactory(appContext, converter, analyticsManager)

        // Uses named arguments but calls the constructor by position, so any change to the
        // constructor's parameter order must be made here as well.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            converter: MatchEndedUiMapper,
            analyticsManager: ZenvazaAnalytics,
        ) = MatchEndedViewModel(appContext, savedStateHandle, zenvazaViewModel, converter, analyticsManager)
    }
}
