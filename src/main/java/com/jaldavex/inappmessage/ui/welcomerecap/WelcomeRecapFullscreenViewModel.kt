/*
 * Turns a welcome recap in-app message into view state for the full-screen screen, on top of the
 * shared FullscreenViewModel that holds the message and the display, action and dismissal use
 * cases. The init block copies the template texts into the state once. The CTA action and name are
 * cached for getCtaContent, and setProcessing mirrors a loading flag into the state. The companion
 * writes the message into an intent only for the matching template type.
 */
package com.jaldavex.inappmessage.ui.welcomerecap

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.compose.extensions.highlightedSpanStyles
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.model.WelcomeRecapFullscreenTemplate
import com.jaldavex.inappmessage.ui.generic.FullscreenViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import missions.MissionsTracker
import viewmodel.AssistedViewModelFactory

class WelcomeRecapFullscreenViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    missionManager: MissionCoreManager,
    analyticsManager: MissionsTracker,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
) : FullscreenViewModel<WelcomeRecapFullscreenViewState>(
        appContext = appContext,
        savedStateHandle = savedStateHandle,
        missionManager = missionManager,
        analyticsManager = analyticsManager,
        acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
        acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
        consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
        initialViewState = WelcomeRecapFullscreenViewState(),
    ) {

    /**
     * Assumes the template type that putInAppMessage requires; any other template throws
     * ClassCastException here. Because this block comes first in the class body, it runs before
     * ctaContent is initialized.
     */
    init {
        (inAppMessage.template as WelcomeRecapFullscreenTemplate).let { template ->
            updateViewState {
                it.copy(
                    title = template.title,
                    amount = AnnotatedStringState(
                        template.formatedFreebetAmount,
                        embeddedImages = freebetInlineContent()
                    ),
                    subtitle = AnnotatedStringState(
                        template.formatedSmsRightsAmount,
                        highlightedSpanStyles(),
                        freebetInlineContent()
                    ),
                    ctaActionTitle = template.aCTATitle,
                )
            }
        }
    }

    /**
     * The first element is the CTA action and the second is the template name, both computed once
     * at construction.
     */
    private val ctaContent: Pair<String, String> =
        (inAppMessage.template as WelcomeRecapFullscreenTemplate).let { it.ctaAction to it.name }

    private var visible :Boolean = false

    /**
     * Drives the isLoading flag of the view state, so the screen can show a loading state while an
     * action is processed.
     */
    override fun setProcessing(value: Boolean) {
        visible = value
        updateViewState { it.copy(isLoading = value) }
    }

    override fun getCtaContent(): Pair<String, String> {
        return ctaContent
    }

    companion object {
        fun putInAppMessage(
            intent: Intent,
            inAppMessage: InAppMessage,
        ) {
            // Stored under the "InAppMessageExtra" key; any other template type fails here with
            // IllegalStateException, before an intent is ever started.
            if (inAppMessage.template is WelcomeRecapFullscreenTemplate) {
                intent.putExtra("InAppMessageExtra", inAppMessage)
            } else {
                error("WelcomeRecapFullscreenViewModel requires a WelcomeRecapFullscreen template.")
            }
        }
    }

    /**
     * Assisted factory that the activity calls with its SavedStateHandle to build this view model.
     */
    interface ViewModelFactory : AssistedViewModelFactory<WelcomeRecapFullscreenViewModel>
}
