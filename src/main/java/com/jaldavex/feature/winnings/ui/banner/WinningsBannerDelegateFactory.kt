package com.jaldavex.feature.winnings.ui.banner

import app.winning.analytics.BoomPageAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import domain.NotifyWinningsNotificationSeenUseCase
import javax.inject.Provider

internal class WinningsBannerDelegateFactory(
    private val appContext: Provider<@JvmSuppressWildcards Context>,
    private val notifyWinningsNotificationSeenUseCase: Provider<NotifyWinningsNotificationSeenUseCase>,
    private val analyticsManager: Provider<BoomPageAnalytics>,
) {
    /**
     * Each call runs get() once on every provider. Whether that yields fresh or shared objects
     * depends on how each provider is scoped.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): WinningsBannerViewModel {
        val appContext = appContext.get()
        val notifyUseCase = notifyWinningsNotificationSeenUseCase.get()
        val analyticsManager = analyticsManager.get()
        // Arguments must stay in constructor order: context, handle, use case, analytics.
        return Companion.createViewModel(
            appContext,
            savedStateHandle,
            notifyUseCase,
            analyticsManager
        )
    }

    companion object {
        /**
         * Static entry point that keeps the providers unresolved until createViewModel runs.
         */
        @JvmStatic
        fun create(
            appContext: Provider<@JvmSuppressWildcards Context>,
            notifyWinningsNotificationSeenUseCase: Provider<NotifyWinningsNotificationSeenUseCase>,
            analyticsManager: Provider<BoomPageAnalytics>,
        ) = WinningsBannerDelegateFactory(
            appContext,
            notifyWinningsNotificationSeenUseCase,
            analyticsManager
        )

        /**
         * Takes dependencies that are already resolved, so it can also build the ViewModel without
         * any providers.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            notifyWinningsNotificationSeenUseCase: NotifyWinningsNotificationSeenUseCase,
            analyticsManager: BoomPageAnalytics,
        ): WinningsBannerViewModel = WinningsBannerViewModel(
            appContext,
            savedStateHandle,
            notifyWinningsNotificationSeenUseCase,
            analyticsManager
        )
    }
}
