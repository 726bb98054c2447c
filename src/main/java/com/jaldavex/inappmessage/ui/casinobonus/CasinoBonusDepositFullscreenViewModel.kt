/*
 * Backs a fullscreen casino-bonus deposit message: the view model reads the message's
 * CasinoBonusFullscreenTemplate once at construction and copies its text, icon, progress and CTA
 * label into the view state. It then maps the four CasinoBonusNavigation actions onto the shared
 * FullscreenViewModel flows. The inherited inAppMessage must carry that template type, which
 * putInAppMessage checks when the launch intent is built; otherwise the casts in init and
 * getCtaContent throw ClassCastException.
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
import com.jaldavex.inappmessage.model.CasinoBonusFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.FullscreenViewModel
import com.jaldavex.inappmessage.ui.generic.NavigationEvent
import com.jaldavex.mission.manager.MissionCoreManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import missions.MissionsTracker
import viewmodel.AssistedViewModelFactory
import kotlin.time.Duration.Companion.milliseconds

class CasinoBonusDepositFullscreenViewModel @AssistedInject constructor(
    context: Context,
    missionManager: MissionCoreManager,
    analyticsManager: MissionsTracker,
    @Assisted savedStateHandle: SavedStateHandle,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
) : FullscreenViewModel<CasinoBonusDepositFullscreenViewState>(
    context,
    savedStateHandle,
    missionManager,
    analyticsManager,
    acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase,
    CasinoBonusDepositFullscreenViewState(),
) {

    /**
     * Written only through setProcessing.
     */
    private var isProcessing = false

    init {
        // Hard cast that fails on any other template type.
        val template = inAppMessage.template as CasinoBonusFullscreenTemplate
        updateViewState {
            // Title is upper-cased for display, and the body joins contentStart and contentEnd
            // with one space, so "Get" and "50 coins" become "Get 50 coins" before HTML styling
            // and virtual-money inline content are applied. The expiration value is wrapped as a
            // Duration, so 1500 becomes 1.5 seconds.
            it.copy(
                amount = template.title.uppercase(),
                mainText = AnnotatedStringState(
                    "${template.contentStart} ${template.contentEnd}",
                    defaultHtmlTextStyles(),
                    virtualMoneyInlineContent()
                ),
                countDownDuration = inAppMessage.expirationLocalTimestampMs.milliseconds,
                stackedIcon = template.stackedIcon,
                subtitleText = template.stackedText,
                progress = template.progress,
                ctaText = template.ctaLabel,
            )
        }
    }

    /**
     * Pairs the template's ctaLabel with its name, in that order.
     */
    override fun getCtaContent() = (inAppMessage.template as CasinoBonusFullscreenTemplate).let {
        it.ctaLabel to it.name
    }

    override fun setProcessing(processing: Boolean) {
        isProcessing = processing
    }

    /**
     * ShowHome goes through the base fetchMissionOrElse flow, ShowGame and ShowTerms both just
     * dismiss, and ShowClose emits a CloseEvent that the hosting screen turns into finish.
     */
    fun handleDepositAction(depositAction: CasinoBonusNavigation) {
        when (depositAction) {
            CasinoBonusNavigation.ShowHome.INSTANCE -> fetchMissionOrElse()
            CasinoBonusNavigation.ShowGame.INSTANCE -> onDismiss()
            CasinoBonusNavigation.ShowTerms.INSTANCE -> onDismiss()
            CasinoBonusNavigation.ShowClose.INSTANCE -> sendEffect(NavigationEvent.CloseEvent)
        }
    }


    @AssistedFactory
    interface ViewModelFactory : AssistedViewModelFactory<CasinoBonusDepositFullscreenViewModel>

    companion object {
        /**
         * Stores the message under the "InAppMessageExtra" key only for
         * CasinoBonusFullscreenTemplate, and throws IllegalStateException otherwise, so a wrong
         * template fails at launch time rather than inside the view model.
         */
        fun putInAppMessage(intent: Intent, inAppMessage: InAppMessage) {
            if (inAppMessage.template is CasinoBonusFullscreenTemplate) {
                intent.putExtra("InAppMessageExtra", inAppMessage)
            } else {
                error("CasinoBonusFullscreenViewModel requires a CasinoBonusFullscreen template.")
            }
        }
    }
}
