/*
 * Turns a free-spin in-app message into view state for the full-screen deposit screen. The init
 * block copies the FreespinFullscreenTemplate fields into FreespinDepositFullscreenViewState. The
 * FullscreenViewModel base receives the mission, tracking and acknowledgement collaborators. User
 * actions arrive as requestDismiss, which sets an error flag on its fallback path, and close,
 * which emits the CloseEvent the activity answers by finishing. The companion stores the message
 * in an intent after checking its template type, and the casts here depend on that check.
 */
package com.jaldavex.inappmessage.ui.freespins

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import viewmodel.AssistedViewModelFactory
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.freespinInlineContent
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.inappmessage.model.FreespinFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.FullscreenViewModel
import com.jaldavex.inappmessage.ui.generic.NavigationEvent
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.manager.MissionCoreManager
import missions.MissionsTracker
import kotlin.time.Duration.Companion.milliseconds

class FreespinDepositFullscreenViewModel(
    context: Context,
    missionManager: MissionCoreManager,
    analyticsManager: MissionsTracker,
    savedStateHandle: SavedStateHandle,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
) : FullscreenViewModel<FreespinDepositFullscreenViewState>(
    context,
    savedStateHandle,
    missionManager,
    analyticsManager,
    acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase,
    FreespinDepositFullscreenViewState(),
) {

    /**
     * Returns the call-to-action target with the deeplink first and the template name second; it
     * casts the same way as init, so a template of another type throws ClassCastException.
     */
    override fun getCtaContent(): Pair<String, String> {
        val template = inAppMessage.template as FreespinFullscreenTemplate
        return Pair(template.deeplink, template.name)
    }

    private var dismissed = false

    init {
        // inAppMessage is inherited from the base class; this cast assumes the message passed
        // putInAppMessage's template check.
        val inAppMessageTemplate = inAppMessage.template as FreespinFullscreenTemplate
        // middleTitle and descriptionText are parsed with the default HTML styles and free-spin
        // inline content, while the other titles stay plain strings; the expiry timestamp becomes
        // a Duration, so 90000 becomes 90 seconds.
        updateViewState {
            it.copy(
                aboveTitle = inAppMessageTemplate.aboveTitle,
                middleTitle = AnnotatedStringState(
                    inAppMessageTemplate.middleTitle,
                    defaultHtmlTextStyles(),
                    freespinInlineContent(),
                ),
                belowTitle = inAppMessageTemplate.belowTitle,
                descriptionText = AnnotatedStringState(
                    inAppMessageTemplate.description,
                    defaultHtmlTextStyles(),
                    freespinInlineContent(),
                ),
                countDownClockMs = inAppMessage.expirationLocalTimestampMs.milliseconds,
                ctaText = inAppMessageTemplate.ctaText,
                laterText = context.getString(
                    MissionStrings.later,
                ),
            )
        }
    }

    override fun setProcessing(processing: Boolean) {
        dismissed = processing
    }

    fun requestDismiss() {
        // Only the fallback branch is given here: when fetchMissionOrElse takes it, the state
        // gains showError = true, and copy leaves every other field as it was.
        fetchMissionOrElse {
            updateViewState {
                it.copy(
                    showError = true,
                )
            }
        }
    }

    fun close() {
        sendEffect(NavigationEvent.CloseEvent)
    }

    interface Factory : AssistedViewModelFactory<FreespinDepositFullscreenViewModel>

    companion object {

        /** Place the [inAppMessage] into the intent to open a [FreespinDepositFullscreenActivity].  */
        fun putInAppMessage(intent: Intent, inAppMessage: InAppMessage) {
            // check throws IllegalStateException with this message for any other template, so the
            // extra is only written for a FreespinFullscreenTemplate.
            check(inAppMessage.template is FreespinFullscreenTemplate) { "DepositFullscreenViewModel requires a FullscreenFreespin template." }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }
}
