/*
 * Drives the optional-update screen. The initial state shows a title, a message, a download bottom
 * button and a later secondary button, with the top and message buttons hidden. Both user choices
 * first set the coordinator's isForeground flag, then emit one effect: Dismiss for later, or
 * OpenUrl carrying the URL read from saved state.
 */
package com.jaldavex.update.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.update.manager.UpdateCoordinator

class OptionalUpdateActivityViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val updateManager: UpdateCoordinator,
) : ActivityBaseViewModel<UpdateViewState, OptionalUpdateAction>(
    appContext,
    UpdateViewState(
        secondaryButtonText = appContext.getString(R.string.update_action_later),
        bottomButtonText = appContext.getString(R.string.update_action_download),
        message = appContext.getString(R.string.update_message_new_version),
        title = appContext.getString(R.string.update_title_new_version_available),
        displayTopButton = false,
        displayMessageButton = false,
        displaySecondaryButton = true
    ),
    savedStateHandle
) {

    /**
     * Read once at construction. The !! throws if the handle has no "updateUrl" entry, so the
     * handle must hold that key, as createArgs provides.
     */
    private val updateUrl: String = savedStateHandle["updateUrl"]!!

    fun onLaterClicked() {
        dismissUpdatePrompt()
        sendEffect(OptionalUpdateAction.Dismiss)
    }

    fun onUpdateClicked() {
        dismissUpdatePrompt()
        sendEffect(OptionalUpdateAction.OpenUrl(updateUrl))
    }

    /**
     * Both click handlers call this before sending their effect, so the flag is already set when
     * the effect is emitted.
     */
    private fun dismissUpdatePrompt() {
        updateManager.isForeground = true
    }

    interface OptionalUpdateActivityViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): OptionalUpdateActivityViewModel
    }

    companion object {

        // Saved-state arguments read back by the view model under "updateUrl".
        fun createArgs(updateUrl: String): Map<String, String> = mapOf("updateUrl" to updateUrl)
    }
}
