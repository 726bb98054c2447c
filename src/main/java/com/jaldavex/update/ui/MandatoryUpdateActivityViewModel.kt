/*
 * View model for the mandatory update screen. Its view state is fixed and localized: a title, a
 * message made of two strings, and a single bottom button, with the top and message buttons
 * hidden. It reads the update URL once at construction, and each click re-emits that URL as an
 * OpenUpdateUrl effect.
 */
package com.jaldavex.update.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import localization.R
import viewmodel.AssistedViewModelFactory

class MandatoryUpdateActivityViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle
) : ActivityBaseViewModel<UpdateViewState, MandatoryUpdateEffect>(
    appContext,
    initialViewState = UpdateViewState(
        title = appContext.getString(R.string.clm_versionsunavailable_label),
        message = java.lang.String.format(
            "%s\n\n%s",
            appContext.getString(R.string.clm_versionsunavailable_message),
            appContext.getString(R.string.clm_versionsunavailable_accesswebsite)
        ),
        bottomButtonText = appContext.getString(R.string.clm_actions_accesswebsite),
        displayTopButton = false,
        displayMessageButton = false
    ),
    savedStateHandle
) {
    /**
     * The !! makes construction throw NullPointerException when the extras lack this key, for
     * example for an intent not built through putUpdateUrl.
     */
    private val updateUrl = savedStateHandle.get<String>(SAVED_STATE_UPDATE_URL)!!

    fun onUpdateClick() {
        sendEffect(MandatoryUpdateEffect.OpenUpdateUrl(updateUrl))
    }

    /**
     * Dagger generates this factory. The SavedStateHandle is the only argument callers supply, and
     * the activity passes it in.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<MandatoryUpdateActivityViewModel>

    companion object {
        fun putUpdateUrl(intent: Intent, updateUrl: String) {
            intent.putExtra(SAVED_STATE_UPDATE_URL, updateUrl)
        }

        /**
         * putUpdateUrl and the read in the constructor share this key, so changing it here keeps
         * them consistent.
         */
        private const val SAVED_STATE_UPDATE_URL = "updateUrl"
    }
}
