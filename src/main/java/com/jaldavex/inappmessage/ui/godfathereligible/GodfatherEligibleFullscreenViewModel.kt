/*
 * Drives the fullscreen Godfather-eligible message by building its view state from the message
 * template and an injected bonus amount. Shared message handling, such as display acknowledgement,
 * actions and dismissal, is delegated to FullscreenViewModel through the constructor. The template
 * is cast in two places, so a message with any other template throws ClassCastException.
 * putMessageExtra guards the intent path against this.
 */
package com.jaldavex.inappmessage.ui.godfathereligible

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import viewmodel.AssistedViewModelFactory
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.inappmessage.model.GodfatherEligibleFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.FullscreenViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.toolbar.JaldavexSimpleToolbarViewState
import missions.MissionsTracker

class GodfatherEligibleFullscreenViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    missionManager: MissionCoreManager,
    analyticsManager: MissionsTracker,
    private val bonusAmount: Int,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase
) : FullscreenViewModel<GodfatherEligibleFullscreenViewState>(
    appContext,
    savedStateHandle,
    missionManager,
    analyticsManager,
    acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase,
    GodfatherEligibleFullscreenViewState()
) {

    /**
     * Computed once, after the base constructor has provided inAppMessage and before the init
     * block. The pair holds the CTA target first and the template name second.
     */
    private val ctaContent: Pair<String, String> = inAppMessage.let {
        val template = it.template as GodfatherEligibleFullscreenTemplate
        Pair(
            first = template.getCtaTarget(),
            second = template.name
        )
    }

    override fun getCtaContent(): Pair<String, String> = ctaContent

    /**
     * Replaces the empty default state. The subtitle is the two template parts joined by one
     * space, so "Invite" and "a friend" become "Invite a friend".
     */
    init {
        val template = inAppMessage.template as GodfatherEligibleFullscreenTemplate
        updateViewState {
            GodfatherEligibleFullscreenViewState(
                toolbarViewState = JaldavexSimpleToolbarViewState(
                    isCloseVisible = true
                ),
                titleAmount = bonusAmount,
                subtitle = "${template.getSubtitleStart()} ${template.getSubtitleEnd()}",
                ctaActionTitle = template.getCtaActionTitle()
            )
        }
    }

    /**
     * copy keeps the title, subtitle and toolbar and only toggles isLoading.
     */
    override fun setProcessing(inProcess: Boolean) {
        updateViewState {
            it.copy(isLoading = inProcess)
        }
    }

    /**
     * Assisted Factory to create the ViewModel.
     */
    fun interface Factory : AssistedViewModelFactory<GodfatherEligibleFullscreenViewModel>

    companion object {
        /**
         * Stores the message under "InAppMessageExtra". Only messages with a
         * GodfatherEligibleFullscreenTemplate are accepted, and any other template throws
         * IllegalStateException.
         */
        fun putMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            if (inAppMessage.template is GodfatherEligibleFullscreenTemplate) {
                intent.putExtra("InAppMessageExtra", inAppMessage)
            } else {
                throw IllegalStateException("GodfatherEligibleFullscreenViewModel requires a GodfatherEligibleFullscreen template.")
            }
        }
    }
}
