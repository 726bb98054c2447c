/*
 * Backs the birthday full-screen message by reading the message's birthday template and the
 * logged-in user's first name into the view state. It answers screen actions by dismissing or by
 * running the base class's mission flow. The message itself comes from the FullscreenViewModel
 * base, which receives the SavedStateHandle. The companion stores that message in a launch intent
 * under a fixed key after checking its template type.
 */
package com.jaldavex.inappmessage.ui.birthday

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.inappmessage.model.BirthdayFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.FullscreenViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.user.SessionManager
import missions.MissionsTracker
import viewmodel.AssistedViewModelFactory

class BirthdayFullscreenViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    missionManager: MissionCoreManager,
    analyticsManager: MissionsTracker,
    userManager: SessionManager,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
) : FullscreenViewModel<BirthdayFullscreenViewState>(
    appContext,
    savedStateHandle,
    missionManager,
    analyticsManager,
    acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase,
    initialViewState = BirthdayFullscreenViewState(),
) {

    interface Factory : AssistedViewModelFactory<BirthdayFullscreenViewModel>

    private var isProcessing = false

    /**
     * This holds the call-to-action link paired with the template name. It is fixed once in init
     * and handed to the base class through getCtaContent.
     */
    private val ctaContent: Pair<String, String>

    override fun getCtaContent(): Pair<String, String> = ctaContent

    init {
        // The cast throws ClassCastException for any other template type, and putMessageExtra
        // rejects such messages before launch.
        val template = inAppMessage.template as BirthdayFullscreenTemplate
        // Without a logged-in session or a first name, the greeting name is an empty string.
        val userName = userManager.loggedInSession?.user?.firstName ?: ""

        updateViewState {
            it.copy(
                username = userName,
                secondaryTextState = AnnotatedStringState(
                    text = template.action,
                    uiStyles = defaultHtmlTextStyles(),
                    embeddedImages = freebetInlineContent(),
                ),
                ctaButtonState = AnnotatedStringState(
                    text = template.actionCta,
                    embeddedImages = freebetInlineContent(),
                ),
            )
        }
        ctaContent = (inAppMessage.template as BirthdayFullscreenTemplate).actionCtaLink to
            template.name
    }

    /**
     * The view state's isButtonLoading always follows the latest value passed in, so the button
     * shows loading exactly while processing is set.
     */
    override fun setProcessing(value: Boolean) {
        isProcessing = value
        updateViewState { it.copy(isButtonLoading = value) }
    }

    /**
     * Close goes to onDismiss and Cta goes to fetchMissionOrElse, both inherited from the base
     * class.
     */
    fun onAction(action: BirthdayFullScreenAction) {
        when (action) {
            BirthdayFullScreenAction.Close -> onDismiss()
            BirthdayFullScreenAction.Cta -> fetchMissionOrElse()
        }
    }

    companion object {

        fun putMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            // Rejecting a non-birthday template here makes the failure happen at the caller
            // instead of at the init cast in the view model.
            if (inAppMessage.template !is BirthdayFullscreenTemplate) {
                error("BirthdayFullscreenViewModel requires a BirthdayFullscreen template.")
            }
            intent.putExtra(
                "InAppMessageExtra",
                inAppMessage
            )
        }
    }
}
