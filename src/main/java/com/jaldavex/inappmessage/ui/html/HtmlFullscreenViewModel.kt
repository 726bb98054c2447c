/*
 * Drives an HTML fullscreen in-app message screen from an InAppMessage stored under
 * "InAppMessageExtra", which the IntentBuilder companion writes into the launching intent.
 * Construction turns the template into view state. onCreated records the display and marks the
 * message consumed. A CTA click passes the template's link to RewardGameDeeplinkUseCase, and the
 * result becomes either an error-modal state or a Deeplink effect followed by Dismiss. Close and
 * dismiss clicks only emit Dismiss.
 */
package com.jaldavex.inappmessage.ui.html

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.HtmlFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.usecase.DeeplinkResult
import com.jaldavex.inappmessage.usecase.RewardGameDeeplinkUseCase
import app.errors2.reportThrowable
import missions.MissionsTracker
import viewmodel.AssistedViewModelFactory

class HtmlFullscreenViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val inAppCommunicationManager: InAppMessageManager,
    private val analyticsManager: MissionsTracker,
    private val linkHandlerUseCase: RewardGameDeeplinkUseCase,
) : ActivityBaseViewModel<HtmlFullscreenViewState, HtmlFullscreenEffect>(
    appContext,
    HtmlFullscreenViewState(),
    savedStateHandle
) {

    interface Factory : AssistedViewModelFactory<HtmlFullscreenViewModel>

    /**
     * The `!!` throws if the handle holds nothing under this key, so it must match the key
     * putInAppMessage writes.
     */
    private val inAppMessage: InAppMessage = savedStateHandle.get<InAppMessage>("InAppMessageExtra")!!

    init {
        // The hard cast throws for any other template type. isCtaVisible is false for a null,
        // empty or whitespace-only actionCta, e.g. "  " hides the CTA.
        inAppMessage.template.let { it as HtmlFullscreenTemplate }
            .run {
                updateViewState {
                    HtmlFullscreenViewState(
                        url = url,
                        isCtaVisible = !actionCta.isNullOrBlank(),
                        cta = actionCta
                    )
                }
            }
    }

    /**
     * Tracking, display reporting and marking the identifier consumed run in this order on every
     * call.
     */
    override fun onCreated() {
        analyticsManager.trackInAppMessageDisplay(inAppMessage, true)
        inAppCommunicationManager.display(inAppMessage)
        inAppCommunicationManager.markConsumed(inAppMessage.identifier)
    }

    fun onCloseClicked() {
        sendEffect(HtmlFullscreenEffect.Dismiss)
    }

    fun onCtaClicked() {
        // The safe cast gives null for a non-HtmlFullscreen template, as does a null
        // actionCtaLink. Tracking on the next line still runs with that null before the reporting
        // branch.
        val ctaLink = (inAppMessage.template as? HtmlFullscreenTemplate)?.actionCtaLink

        analyticsManager.trackTemplateCta(inAppMessage.template.name, ctaLink)

        ctaLink?.let { deeplink ->
            inAppCommunicationManager.display(inAppMessage, isCtaClick = true)

            // The subscription is held by addDisposable. RewardGameOpened keeps the screen open
            // with the error modal shown, Passthrough emits the navigation before Dismiss, and any
            // other result is ignored.
            linkHandlerUseCase.handleDeeplink(deeplink)
                .subscribe { result ->
                    when (result) {
                        DeeplinkResult.RewardGameOpened -> updateViewState { it.copy(isErrorModalVisible = true) }
                        is DeeplinkResult.Passthrough -> {
                            sendEffect(HtmlFullscreenEffect.Deeplink(result.rawDeeplink))
                            sendEffect(HtmlFullscreenEffect.Dismiss)
                        }

                        else -> Unit
                    }
                }
                .addDisposable()
        } ?: run {
            IllegalStateException("CTA clicked without CTA link?").reportThrowable()
        }
    }

    fun onDismissClicked() {
        sendEffect(HtmlFullscreenEffect.Dismiss)
    }

    companion object IntentBuilder {
        fun putInAppMessage(intent: Intent, inAppMessage: InAppMessage) {
            if (inAppMessage.template !is HtmlFullscreenTemplate) {
                // error() throws IllegalStateException before the extra is written, so the view
                // model's later cast sees only HtmlFullscreen templates from this path.
                error("HtmlFullscreenViewModel requires a HtmlFullscreen template.")
            }
            intent.putExtra("InAppMessageExtra", inAppMessage)
        }
    }
}
