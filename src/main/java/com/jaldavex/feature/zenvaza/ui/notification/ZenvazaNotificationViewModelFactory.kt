package com.jaldavex.feature.zenvaza.ui.notification

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.domain.usecase.NotifyNotificationSeenUseCase
import n90.a_2

/**
 * Keeps providers rather than instances, calling get() on each one every time a view model is
 * built.
 */
class ZenvazaNotificationViewModelFactory(
    private val appContextProvider: a_2<Context>,
    private val notifyNotificationSeenUseCaseProvider: a_2<NotifyNotificationSeenUseCase>,
    private val analyticsManagerProvider: a_2<ZenvazaAnalytics>,
) {
    /**
     * Returns a new view model on every call, with the caller's SavedStateHandle.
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
            appContext: a_2<Context>,
            notifyNotificationSeenUseCase: a_2<NotifyNotificationSeenUseCase>,
            analyticsManager: a_2<ZenvazaAnalytics>,
        ): ZenvazaNotificationViewModelFactory =
            ZenvazaNotificationViewModelFactory(
                appContext,
                notifyNotificationSeenUseCase,
                analyticsManager,
            )

        // Argument order must match the view model constructor, since values are passed by
        // position.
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
