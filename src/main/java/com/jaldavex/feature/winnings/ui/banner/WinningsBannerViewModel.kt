/*
 * Backs a winnings banner: it keeps the banner's visibility in view state, logs analytics when the
 * banner is shown and when it is clicked or closed, marks the winnings notification as seen on
 * either action, and emits an effect to open the boom page only on click.
 */
package com.jaldavex.feature.winnings.ui.banner

import app.winning.analytics.BoomPageAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import domain.NotifyWinningsNotificationSeenUseCase
import viewmodel.AssistedViewModelFactory

class WinningsBannerViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val notifyWinningsSeenUseCase: NotifyWinningsNotificationSeenUseCase,
    private val analyticsManager: BoomPageAnalytics
) : ActivityBaseViewModel<WinningsBannerViewState, BannerEvent>(
    appContext,
    WinningsBannerViewState(),
    savedStateHandle
) {

    val isBannerVisible get() = getViewState().isVisible

    fun dispatchAction(action: WinningsBannerAction) = when (action) {
        is WinningsBannerAction.NotificationClick -> onBannerClicked()
        is WinningsBannerAction.CloseClick -> onBannerDismissed()
    }

    fun setBannerVisible(isVisible: Boolean) {
        // A display is tracked on each call with true, including repeats, and never on hide.
        if (isVisible) analyticsManager.trackDisplayed()
        updateViewState { it.copy(isVisible = isVisible) }
    }

    private fun onBannerClicked() {
        analyticsManager.trackCta(true)
        // Both click and close mark the notification seen, so either action consumes it.
        notifyWinningsSeenUseCase()
        sendEffect(BannerEvent.OpenBoomPage.INSTANCE)
    }

    private fun onBannerDismissed() {
        analyticsManager.trackCta(false)
        notifyWinningsSeenUseCase()
    }

    interface Effect : AssistedViewModelFactory<WinningsBannerViewModel>
}
