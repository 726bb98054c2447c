/*
 * Builds notification view models by joining the injected dependencies with a SavedStateHandle
 * supplied at creation time. The companion create stores the providers, get resolves them, and
 * newInstance does the actual construction.
 */
package com.jaldavex.feature.zenvaza.ui.notification

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.domain.usecase.NotifyNotificationSeenUseCase
import javax.inject.Provider

class ZenvazaNotificationViewModelFactory(
    private val appContextProvider: Provider<Context>,
    private val notifyNotificationSeenUseCaseProvider: Provider<NotifyNotificationSeenUseCase>,
    private val analyticsManagerProvider: Provider<ZenvazaAnalytics>,
) {
    /**
     * Each call reads every provider again, so whether two view models share a dependency depends
     * on how that provider is scoped.
     */
    fun get(savedStateHandle: SavedStateHandle): ZenvazaNotificationViewModel =
        newInstance(
            appContextProvider.get(),
            savedStateHandle,
            notifyNotificationSeenUseCaseProvider.get(),
            analyticsManagerProvider.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            notifyNotificationSeenUseCase: Provider<NotifyNotificationSeenUseCase>,
            analyticsManager: Provider<ZenvazaAnalytics>,
        ): ZenvazaNotificationViewModelFactory =
            ZenvazaNotificationViewModelFactory(
                appContext,
                notifyNotificationSeenUseCase,
                analyticsManager,
            )

        // The arguments follow the view model's constructor order, with the SavedStateHandle
        // placed second.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            notifyNotificationSeenUseCase: NotifyNotificationSeenUseCase,
            analyticsManager: ZenvazaAnalytics,
        ): ZenvazaNotificationViewModel = ZenvazaNotificationViewModel(
            appContext,
            savedStateHandle,
            notifyNotificationSeenUseCase,
            analyticsManager,
        )
    }
}
