/*
 * Turns an in-app message with the account activation reminder template into view state for the
 * fullscreen screen. The init block copies the template's text and documents into state once. The
 * CTA pair, the loading flag and dismissal are supplied as overrides to the shared
 * `FullscreenViewModel`. Dismissal records a non-action analytics event, then emits a close
 * effect, which the activity answers by finishing.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import kotlinx.collections.immutable.toImmutableList
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.inappmessage.model.AccountActivationReminderV2FullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.FullscreenViewModel
import com.jaldavex.inappmessage.ui.generic.NavigationEvent
import com.jaldavex.mission.manager.MissionCoreManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import missions.MissionsTracker
import viewmodel.AssistedViewModelFactory

/**
 * Only the `SavedStateHandle` is given at creation time, through `Factory`. Dagger injects every
 * other argument.
 */
class AccountActivationReminderV2FullscreenViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    missionManager: MissionCoreManager,
    private val analyticsManager: MissionsTracker,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
    accountActivationReminderV2FullscreenConverter: AccountActivationReminderV2Formatter,
): FullscreenViewModel<AccountActivationReminderV2FullscreenViewState>(
    appContext = appContext,
    savedStateHandle = savedStateHandle,
    missionManager = missionManager,
    analyticsManager = analyticsManager,
    acknowledgeMessageDisplayUseCase = acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase = acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase = consumeMessageForSessionUseCase,
    initialViewState = AccountActivationReminderV2FullscreenViewState(),
) {

    /**
     * The cast throws `ClassCastException` for any other template type. `putInAppMessage` rejects
     * such messages before they are stored in the intent. The first element is `actionCtaLink` and
     * the second is `name`.
     */
    private val titleAndName: Pair<String, String> = (inAppMessage.template as AccountActivationReminderV2FullscreenTemplate).let {
        Pair(it.actionCtaLink, it.name)
    }

    init {
        (inAppMessage.template as AccountActivationReminderV2FullscreenTemplate).let {
            // The title comes from the formatter, applied to the whole template, while the
            // subtitle is taken as-is from `actionText`.
            val title = accountActivationReminderV2FullscreenConverter.formatSubtitle(it)
            // `isDocumentSectionVisible` follows the document list. For example, a template with
            // zero documents yields an empty list and a hidden section.
            updateViewState { state ->
                state.copy(
                    title = title,
                    subtitle = it.actionText,
                    documents = it.documents.toImmutableList(),
                    isDocumentSectionVisible = it.documents.isNotEmpty(),
                    ctaActionTitle = it.actionCta,
                )
            }
        }
    }

    /**
     * Returns the pair computed once at construction, so later changes to the message are not
     * reflected.
     */
    override fun getCtaContent(): Pair<String, String> = titleAndName

    private var checked: Boolean = false

    /**
     * Mirrors the processing flag into `isLoading`, so the screen's loading state tracks it.
     */
    override fun setProcessing(value: Boolean) {
        checked = value
        updateViewState { it.copy(isLoading = value) }
    }

    /**
     * Tracking comes first, with `isAction = false`, which marks this as a dismissal rather than a
     * CTA tap. The close effect is then handled by the activity calling `finish()`.
     */
    override fun onDismiss() {
        analyticsManager.trackAccountActivationCta(inAppMessage, isAction = false)
        sendEffect(NavigationEvent.CloseEvent)
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<AccountActivationReminderV2FullscreenViewModel>

    companion object {
        fun putInAppMessage(intent: Intent, inAppMessage: InAppMessage) {
            if (inAppMessage.template !is AccountActivationReminderV2FullscreenTemplate) {
                throw IllegalStateException(
                    "AccountActivationReminderFullscreenV2ViewModel requires an AccountActivationReminderFullscreenV2 template.",
                )
            }
            // The message is stored under "InAppMessageExtra". The activity's factory passes
            // `intent.extras` into the `SavedStateHandle` given to this view model.
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }
}
