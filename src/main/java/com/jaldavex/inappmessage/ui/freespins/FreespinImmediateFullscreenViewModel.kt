/*
 * Holds the view state for the immediate freespin fullscreen message and builds on the shared
 * FullscreenViewModel. The companion rejects any message with another template before it goes into
 * an intent. init takes the message's template and copies its texts into the view state.
 * subscribeMissions claims the reward of the matching claimable mission, reloads missions, and
 * dismisses. On any failure it raises showError instead, and dismiss clears that flag before
 * dismissing.
 */
package com.jaldavex.inappmessage.ui.freespins

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.freespinInlineContent
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.inappmessage.model.FreespinImmediateFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.FullscreenViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Completable
import missions.MissionsTracker
import viewmodel.AssistedViewModelFactory

class FreespinImmediateFullscreenViewModel
    @AssistedInject
    constructor(
        context: Context,
        @Assisted savedStateHandle: SavedStateHandle,
        private val missionManager: MissionCoreManager,
        analyticsManager: MissionsTracker,
        acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
        acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
        consumeMessageForSessionUseCase: DismissMessageUseCase,
    ) : FullscreenViewModel<FreespinImmediateFullscreenViewState>(
            context,
            savedStateHandle,
            missionManager,
            analyticsManager,
            acknowledgeMessageDisplayUseCase,
            acknowledgeMessageActionUseCase,
            consumeMessageForSessionUseCase,
            FreespinImmediateFullscreenViewState(),
        ) {
        companion object {
            fun putMessageExtra(
                intent: Intent,
                inAppMessage: InAppMessage,
            ) {
                // For any template other than FreespinImmediateFullscreenTemplate, error() throws
                // IllegalStateException and nothing is put into the intent.
                when (inAppMessage.template) {
                    is FreespinImmediateFullscreenTemplate -> {
                        intent.putExtra("InAppMessageExtra", inAppMessage)
                    }
                    else -> {
                        error(
                            "FreespinImmediateFullscreenViewModel requires a " +
                                "FreespinImmediateFullscreen template.",
                        )
                    }
                }
            }
        }

        @AssistedFactory
        interface Factory : AssistedViewModelFactory<FreespinImmediateFullscreenViewModel>

        // getCtaContent returns this fixed pair unchanged.
        private val placeholderCtaContent: Pair<String, String> = "" to ""

        init {
            // This cast throws ClassCastException for other templates. Intents built through
            // putMessageExtra have already been checked.
            val template = inAppMessage.template as FreespinImmediateFullscreenTemplate

            // Fields map one to one from the template. The exception is unit, which is wrapped as
            // an AnnotatedStringState with the default HTML styles and the freespin inline
            // content.
            updateViewState {
                it.copy(
                    aboveTitle = template.amount,
                    middleTitle =
                        AnnotatedStringState(
                            template.unit,
                            defaultHtmlTextStyles(),
                            freespinInlineContent(),
                        ),
                    belowTitle = template.text,
                    text = template.action,
                    validateButtonText = template.actionCta,
                    closeText = template.closeCtaText,
                    declineText = template.declineCtaText,
                )
            }
        }

        fun subscribeMissions() {
            // firstOrError takes only the first emission of the claimable-missions stream, and it
            // errors if the stream completes empty. If no mission matches, the chain fails with
            // "Mission not found".
            val disposable =
                missionManager
                    .getClaimableMissionsStream()
                    .firstOrError()
                    .flatMapCompletable { missions ->
                        findMatchingMission(missions)?.let { mission ->
                            missionManager.claimMissionReward(mission)
                        } ?: Completable.error(Throwable("Mission not found"))
                    }.doOnComplete {
                        // doOnComplete runs only after a successful claim, so missions are
                        // reloaded only when a reward was actually claimed.
                        missionManager.loadMissionsFor()
                    }.subscribe(
                        {
                            // Success dismisses the message. Any error from the stream, the lookup
                            // or the claim ends in the error callback, which sets showError.
                            onDismiss()
                        },
                        {
                            updateViewState { it.copy(showError = true) }
                        },
                    )
            disposable.addDisposable()
        }

        fun dismiss() {
            // Clearing showError first means a dismiss after a failed claim hides the error state.
            updateViewState { it.copy(showError = false) }
            onDismiss()
        }

        override fun setProcessing(processing: Boolean) {
            canDismiss = processing
        }

        fun onAcknowledged() {
            // The lambda is the fallback given to fetchMissionOrElse, and it shows the error
            // state.
            fetchMissionOrElse {
                updateViewState {
                    it.copy(showError = true)
                }
            }
        }

        override fun getCtaContent(): Pair<String, String> = placeholderCtaContent

        private var canDismiss: Boolean = false
    }
