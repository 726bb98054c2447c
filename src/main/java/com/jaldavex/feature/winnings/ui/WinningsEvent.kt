/*
 * Lists the events handled by the winnings view model's onAction, as the activity does with
 * OnNewIntent. Data objects carry no payload, while the data classes carry the page state, a view
 * to capture, an item id, or the new intent and its activity.
 */
package com.jaldavex.feature.winnings.ui

import android.app.Activity
import android.content.Intent
import android.view.View

sealed interface WinningsEvent {
    data object OnBack : WinningsEvent
    data object OnCloseClicked : WinningsEvent
    data object OnShareClicked : WinningsEvent
    data object OnCrackAnimationFinished : WinningsEvent
    data object OnCrackExplosionAnimationStarted : WinningsEvent
    data object OnBoomPageChanged : WinningsEvent
    data class OnPageChanged(val currentPageViewState: WinningsItem?) : WinningsEvent
    data class OnPageCaptureRequested(val view: View, val identifier: String) : WinningsEvent
    data class OnExpandClicked(val id: String) : WinningsEvent
    data class OnNewIntent(val activity: Activity, val intent: Intent?) : WinningsEvent
}
