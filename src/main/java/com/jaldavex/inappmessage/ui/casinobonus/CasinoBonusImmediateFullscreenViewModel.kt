/*
 * Drives the immediate casino bonus fullscreen. On construction it copies the in-app message's
 * template text into the view state, and afterwards it maps user events to base-class actions, a
 * close effect or a mission reward claim. Shared state and helpers such as inAppMessage,
 * updateViewState, sendEffect and the pause disposables come from FullscreenViewModel, which this
 * class configures with its dependencies and a blank initial state. A successful claim ends by
 * emitting NavigationEvent.CloseEvent. The companion's putInAppMessage stores a message in an
 * Intent after checking its template type.
 */
package com.jaldavex.inappmessage.ui.casinobonus

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.virtualMoneyInlineContent
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.inappmessage.model.CasinoBonusImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.FullscreenViewModel
import com.jaldavex.inappmessage.ui.generic.NavigationEvent
import com.jaldavex.mission.manager.MissionCoreManager
import missions.MissionsTracker
import viewmodel.AssistedViewModelFactory
import kotlin.time.Duration.Companion.milliseconds

class CasinoBonusImmediateFullscreenViewModel(
    context: Context,
    private val missionManager: MissionCoreManager,
    analyticsManager: MissionsTracker,
    savedStateHandle: SavedStateHandle,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
) : FullscreenViewModel<CasinoBonusImmediateFullscreenViewState>(
    appContext = context,
    savedStateHandle = savedStateHandle,
    missionManager = missionManager,
    analyticsManager = analyticsManager,
    acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
    initialViewState = CasinoBonusImmediateFullscreenViewState(),
) {

    interface Factory : AssistedViewModelFactory<CasinoBonusImmediateFullscreenViewModel>

    private var processing = false

    init {
        // The cast throws ClassCastException if the message carries any other template type.
        // putInAppMessage checks for this same type before it writes the extra.
        with(inAppMessage.template as CasinoBonusImmediateFullscreenTemplate) {
            updateViewState {
                it.copy(
                    rewardAmountText = title,
                    rewardText = AnnotatedStringState(message, defaultHtmlTextStyles(), virtualMoneyInlineContent()),
                    buttonText = ctaText,
                    closeText = laterText,
                    countDownDuration = inAppMessage.expirationLocalTimestampMs.milliseconds,
                )
            }
        }
    }

    private fun subscribeToMission() {
        // first(emptyList()) takes only the first emission and then completes, so each call claims
        // at most once; if the stream completes without emitting, the handler receives an empty
        // list. When no mission matches, nothing is claimed and no close effect is sent.
        missionManager.getClaimableMissionsStream()
            .first(emptyList())
            .subscribe { missions ->
                val mission = findMatchingMission(missions)
                if (mission != null) {
                    missionManager.claimMissionReward(mission)
                        .subscribe { sendEffect(NavigationEvent.CloseEvent) }
                        .let {
                            addPauseDisposable(it)
                        }
                }
            }.let {
                // Both the outer lookup and the inner claim subscription are handed to
                // addPauseDisposable, so the base class's pause handling governs how long they
                // live.
                addPauseDisposable(it)
            }
    }

    fun handleAction(action: CasinoBonusEvent) {
        when (action) {
            CasinoBonusEvent.ClaimBonus.INSTANCE -> fetchMissionOrElse()
            CasinoBonusEvent.OpenDetails.INSTANCE -> onDismiss()
            CasinoBonusEvent.DismissBonus.INSTANCE -> subscribeToMission()
            CasinoBonusEvent.RemindLater.INSTANCE -> sendEffect(NavigationEvent.CloseEvent)
        }
    }

    override fun getCtaContent(): Pair<String, String>? = null

    override fun setProcessing(isProcessing: Boolean) {
        processing = isProcessing
    }

    companion object {
        fun putInAppMessage(intent: Intent, inAppMessage: InAppMessage) {
            // check throws IllegalStateException with the message below when the template is of
            // another type, so no extra is written for that message.
            check(inAppMessage.template is CasinoBonusImmediateFullscreenTemplate) {
                "CasinoBonusImmediateFullscreenViewModel requires a CasinoBonusImmediateFullscreen template."
            }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }
}
