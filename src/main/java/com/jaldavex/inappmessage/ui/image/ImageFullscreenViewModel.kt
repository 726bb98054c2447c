/*
 * Holds the view state and click handling for a fullscreen image in-app message. The message is
 * read from the SavedStateHandle under "InAppMessageExtra", where putMessageExtra stored it. Its
 * template sets the first view state: the image URL, plus a CTA button only when the CTA text is
 * not blank. onCreated tracks the display, reports it to InAppMessageManager and marks the message
 * consumed. Clicks arrive through handleAction and leave as Close or OpenLink effects, or as a
 * view-state flag when the deeplink opened a reward game.
 */
package com.jaldavex.inappmessage.ui.image

import missions.MissionsTracker
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.inappmessage.InAppMessageManager
import com.jaldavex.inappmessage.model.ImageFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.inappmessage.usecase.DeeplinkResult
import com.jaldavex.inappmessage.usecase.RewardGameDeeplinkUseCase
import com.jaldavex.tactics.buttons.ButtonViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.errors2.reportThrowable
import viewmodel.AssistedViewModelFactory
import visibility.Visibility

internal class ImageFullscreenViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    private val inAppCommunicationManager: InAppMessageManager,
    private val analyticsManager: MissionsTracker,
    private val linkHandlerUseCase: RewardGameDeeplinkUseCase
) : ActivityBaseViewModel<ImageFullscreenViewState, ImageFullscreenEffect>(
    appContext = appContext,
    initialViewState = ImageFullscreenViewState(""),
    savedStateHandle = savedStateHandle
) {

    /**
     * The !! throws NullPointerException when the handle has no such entry, for example for an
     * intent not built through putMessageExtra.
     */
    private val inAppMessage = savedStateHandle.get<InAppMessage>("InAppMessageExtra")!!

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ImageFullscreenViewModel>

    companion object {

        /**
         * check throws IllegalStateException with the message below for any other template type,
         * which is what the unchecked cast in init relies on.
         */
        fun putMessageExtra(intent: Intent, inAppMessage: InAppMessage) {
            check(inAppMessage.template is ImageFullscreenTemplate) {
                "ImageFullscreenViewModel requires a ImageFullscreen template."
            }

            intent.putExtra("InAppMessageExtra", inAppMessage)
        }

    }

    init {
        // This cast depends on the type check in putMessageExtra.
        val template = inAppMessage.template as ImageFullscreenTemplate

        updateViewState {
            ImageFullscreenViewState(
                imageUrl = template.url,
                ctaViewState = template.actionCta?.takeIf { it.isNotBlank() }?.let {
                    Visibility.Visible(ButtonViewState(it))
                } ?: Visibility.Gone
            )
        }
    }

    /**
     * The display is reported to the manager before the identifier is marked consumed.
     */
    override fun onCreated() {
        analyticsManager.trackInAppMessageDisplay(inAppMessage, true)
        inAppCommunicationManager.display(inAppMessage)
        inAppCommunicationManager.markConsumed(inAppMessage.identifier)
    }

    fun handleAction(action: ImageFullscreenAction) {
        when (action) {
            ImageFullscreenAction.DismissModal -> sendEffect(ImageFullscreenEffect.Close)
            ImageFullscreenAction.CloseClick -> sendEffect(ImageFullscreenEffect.Close)
            ImageFullscreenAction.CtaClick -> {
                // This is null when the template has no CTA link; the tap is still tracked, with a
                // null link.
                val deeplink = (inAppMessage.template as? ImageFullscreenTemplate)?.actionCtaLink
                analyticsManager.trackTemplateCta(inAppMessage.template.name, deeplink)

                if (deeplink != null) {
                    inAppCommunicationManager.display(inAppMessage, isCtaClick = true)

                    // The subscription is kept through addDisposable. RewardGameOpened keeps the
                    // screen open and sets isErrorModalVisible. Passthrough sends the raw deeplink
                    // as OpenLink, which the activity opens before finishing.
                    linkHandlerUseCase.handleDeeplink(deeplink)
                        .subscribe {
                            when (it) {
                                DeeplinkResult.RewardGameOpened -> updateViewState { state ->
                                    state.copy(isErrorModalVisible = true)
                                }
                                is DeeplinkResult.Passthrough -> sendEffect(ImageFullscreenEffect.OpenLink(it.rawDeeplink))
                            }
                        }
                        .addDisposable()
                } else {
                    // No effect is sent in this branch, so the screen stays open and the throwable
                    // is only reported.
                    IllegalStateException("CTA clicked without CTA link?").reportThrowable()
                }
            }
        }
    }
}
