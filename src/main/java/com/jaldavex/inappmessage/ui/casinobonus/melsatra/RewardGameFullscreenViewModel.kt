/*
 * Drives the reward game screen on top of the shared fullscreen base. It starts in LoadingState
 * and, during construction, replaces that with a success state built from the message's template
 * and expiry. Close sends a close effect, and the primary action retries fetching the mission,
 * switching to ErrorState when that fails. The companion stores the message in an intent after
 * checking its template type.
 */
package com.jaldavex.inappmessage.ui.casinobonus.melsatra

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.RewardGameFullscreenTemplate
import com.jaldavex.inappmessage.ui.generic.FullscreenViewModel
import com.jaldavex.inappmessage.ui.generic.NavigationEvent
import com.jaldavex.mission.manager.MissionCoreManager
import missions.MissionsTracker
import viewmodel.AssistedViewModelFactory
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RewardGameFullscreenViewModel(
    context: Context,
    missionManager: MissionCoreManager,
    analyticsManager: MissionsTracker,
    savedStateHandle: SavedStateHandle,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
    rewardGameFullScreenConverter: RewardGameFullscreenConverter,
) : FullscreenViewModel<RewardGameState>(
    appContext = context,
    savedStateHandle = savedStateHandle,
    missionManager = missionManager,
    analyticsManager = analyticsManager,
    acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
    initialViewState = RewardGameState.LoadingState,
) {

    interface Factory : AssistedViewModelFactory<RewardGameFullscreenViewModel>

    override fun getCtaContent(): Pair<String, String> {
        /**
         * The cast has no check of its own; putInAppMessage already refused any other template, so
         * a message that arrives through createIntent fits.
         */
        val template = inAppMessage.template as RewardGameFullscreenTemplate
        return template.ctaText to template.name
    }

    private var visible = false

    init {
        updateViewState {
            // The expiry timestamp keeps its numeric value as a Duration; for example, 90,000 ms
            // becomes a Duration of 1m 30s.
            val expirationTimeStamp = inAppMessage.expirationLocalTimestampMs.toDuration(DurationUnit.MILLISECONDS)
            rewardGameFullScreenConverter.toSuccessState(
                expirationTimeStamp,
                inAppMessage.template as RewardGameFullscreenTemplate,
            )
        }
    }

    override fun setProcessing(processing: Boolean) {
        visible = processing
    }

    fun onCloseClicked() {
        sendEffect(NavigationEvent.CloseEvent)
    }

    fun retry() {
        // The lambda is the fallback given to the base fetch, and it swaps in ErrorState, whose
        // modal dismissal then closes the screen.
        fetchMissionOrElse {
            showErrorState()
        }
    }

    private fun showErrorState() {
        updateViewState {
            RewardGameState.ErrorState
        }
    }

    companion object {
        fun putInAppMessage(intent: Intent, inAppMessage: InAppMessage) {
            // check throws IllegalStateException for any other template, so a wrong message fails
            // while the intent is being built, not inside the activity.
            check(inAppMessage.template is RewardGameFullscreenTemplate) {
                "DepositFullscreenViewModel requires a MelsaTraFullscreen template."
            }
            // Stored under a fixed key in the extras, which the activity then passes to the
            // saved-state factory as defaults.
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }
}
