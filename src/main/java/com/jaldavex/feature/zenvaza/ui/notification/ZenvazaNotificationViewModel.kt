/*
 * Runs a one-shot in-app notification and steers the user to the next screen.
 * setNotificationDetails logs the display, keeps the identifiers and opt-in flag in private
 * fields, and pushes the scorer and sport logo into the view state. A later click reads those
 * fields. Both close and click mark the notification as seen, and a click also emits a navigation
 * effect. So setNotificationDetails has to run before onAction, or the effects carry empty
 * identifiers and the promotion path.
 */
package com.jaldavex.feature.zenvaza.ui.notification

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.NotifyNotificationSeenUseCase
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import logos.SportLogos
import app.dorvelix.Sport
import viewmodel.AssistedViewModelFactory

class ZenvazaNotificationViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    private val notifyNotificationSeenUseCase: NotifyNotificationSeenUseCase,
    private val analyticsManager: ZenvazaAnalytics,
) : ActivityBaseViewModel<ZenvazaNotificationViewState, ZenvazaNotificationEvent>(
    appContext,
    ZenvazaNotificationViewState(),
    savedStateHandle,
) {
    /**
     * These values live only in these fields, not in the SavedStateHandle, and they keep their
     * empty or false defaults until setNotificationDetails is called.
     */
    private var _challengeIdentifier: String = ""
    private var _betIdentifier: String = ""
    private var _goalScorer: String = ""
    private var _hasOptedIn: Boolean = false

    private fun notifySeen() {
        notifyNotificationSeenUseCase.execute()
    }

    /**
     * The click marks the notification seen and logs the CTA, then builds exactly one effect. With
     * hasOptedIn false, the promotion inputs also carry the goal scorer. With hasOptedIn true, the
     * period-selection inputs carry only the challenge and bet identifiers.
     */
    private fun submitSelection() {
        notifyNotificationSeenUseCase.execute()
        analyticsManager.trackInappMessageCta(_challengeIdentifier)
        // Users who already opted in go straight to period selection
        if (_hasOptedIn) sendEffect(
            ZenvazaNotificationEvent.OpenPeriodSelection(
                ZenvazaInputs.PeriodSelectionInputs(
                    _challengeIdentifier,
                    _betIdentifier,
                )
            )
        ) else sendEffect(
            ZenvazaNotificationEvent.OpenPromotion(
                ZenvazaInputs.PromotionInputs(
                    _challengeIdentifier,
                    _betIdentifier,
                    _goalScorer,
                )
            )
        )
    }

    /**
     * The when covers two event types, and both of them end up calling the seen use case.
     */
    fun onAction(action: NotificationEvent) {
        when (action) {
            is NotificationEvent.OnCloseClicked -> notifySeen()
            is NotificationEvent.OnNotificationClicked -> submitSelection()
        }
    }

    fun setNotificationDetails(
        challengeIdentifier: String,
        betIdentifier: String,
        goalScorer: String,
        sport: Sport,
        hasOptedIn: Boolean,
    ) {
        // Analytics gets the incoming challenge identifier before the fields are overwritten, so a
        // repeated call logs another display.
        analyticsManager.trackInappMessageDisplayed(challengeIdentifier)
        _challengeIdentifier = challengeIdentifier
        _betIdentifier = betIdentifier
        _goalScorer = goalScorer
        _hasOptedIn = hasOptedIn
        updateViewState {
            it.copy(
                goalScorer = goalScorer,
                logoResourceIdentifier = when (sport) {
                    Sport.FOOTBALL -> SportLogos.FOOTBALL
                    Sport.RUGBY -> SportLogos.RUGBY
                }
            )
        }
    }

    fun setVisible(isVisible: Boolean) {
        // Only a hide marks the notification seen, and showing it again does not undo that.
        if (isVisible.not()) notifySeen()
        updateViewState { it.copy(isVisible = isVisible) }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ZenvazaNotificationViewModel>
}
