/*
 * View model for the account activation reminder, built on FullscreenViewModel. In init it casts
 * the message template to AccountActivationReminderFullscreenTemplate, stores the CTA link and
 * template name that getCtaContent returns, and subscribes to the remaining-days Single to fill
 * the view state's texts. setProcessing mirrors a processing flag into isLoading, which the
 * composable shows on its button. putInAppMessage rejects messages with any other template, so
 * intents built through it keep the casts in init valid.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminder

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.inappmessage.model.AccountActivationReminderFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.ui.generic.FullscreenViewModel
import com.jaldavex.mission.MissionStringRes
import com.jaldavex.mission.manager.MissionCoreManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import kotlin.Pair
import missions.MissionsTracker
import viewmodel.AssistedViewModelFactory

class AccountActivationReminderFullscreenViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    missionManager: MissionCoreManager,
    analyticsManager: MissionsTracker,
    private val remainingDaysToValidate: Single<Int>,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
) : FullscreenViewModel<AccountActivationReminderFullscreenViewState>(
    appContext,
    savedStateHandle,
    missionManager,
    analyticsManager,
    acknowledgeMessageDisplayUseCase,
    acknowledgeMessageActionUseCase,
    consumeMessageForSessionUseCase,
    AccountActivationReminderFullscreenViewState(),
) {

    /**
     * first is the template's actionCtaLink and second its name; assigned exactly once, in init.
     */
    private val ctaContent: Pair<String, String>
    private var isProcessing = false

    init {
        inAppMessage.template.let {
            // Throws ClassCastException if the message carries another template type;
            // putInAppMessage is the guard against that.
            val template = it as AccountActivationReminderFullscreenTemplate
            ctaContent = template.actionCtaLink to template.name
        }

        // Until the Single emits, the view state keeps the defaults passed to the base
        // constructor, so the screen first shows those values. The subscription is handed to
        // addDisposable.
        remainingDaysToValidate.subscribe { remainingDays ->
            val template = inAppMessage.template as AccountActivationReminderFullscreenTemplate
            // For example, with remainingDays = 3 and a plural form "days", this yields "3 DAYS";
            // the count chooses the plural form.
            val daysString = "$remainingDays ${getPluralString(MissionStringRes.days, remainingDays)}".uppercase()
            updateViewState {
                it.copy(
                    title1 = template.title1,
                    days = daysString,
                    title2 = template.title2,
                    subtitle = template.subtitle,
                    ctaActionTitle = template.actionCta,
                )
            }
        }.addDisposable()
    }

    override fun getCtaContent(): Pair<String, String> = ctaContent

    companion object IntentFactory {
        fun putInAppMessage(intent: Intent, inAppMessage: InAppMessage) {
            // Checked before putExtra, so an intent is never given a message with the wrong
            // template.
            if (inAppMessage.template !is AccountActivationReminderFullscreenTemplate) {
                throw IllegalStateException("AccountActivationReminderFullscreenViewModel requires an AccountActivationReminderFullscreen template.")
            }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }

    @AssistedFactory
    interface ViewModelFactory : AssistedViewModelFactory<AccountActivationReminderFullscreenViewModel>

    /**
     * Updates the flag and the state's isLoading together, so the button's spinner always matches
     * the processing flag.
     */
    override fun setProcessing(value: Boolean) {
        isProcessing = value
        updateViewState { it.copy(isLoading = value) }
    }
}
