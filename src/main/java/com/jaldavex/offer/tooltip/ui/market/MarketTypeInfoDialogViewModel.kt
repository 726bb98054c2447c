/*
 * Builds the market type dialog's fixed state from saved-state arguments plus a localized button
 * label, and emits a dismiss effect when asked. Callers should create the arguments with build,
 * whose keys are the same constants the constructor reads.
 */
package com.jaldavex.offer.tooltip.ui.market

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.resources.StringIds
import com.jaldavex.architecture.FragmentBaseViewModel
import viewmodel.AssistedViewModelFactory

class MarketTypeInfoDialogViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle
) : FragmentBaseViewModel<MarketTypeInfoDialogState, MarketTypeInfoDialogEvent>(
    appContext, MarketTypeInfoDialogState(
        title = savedStateHandle.get<String>(ARGS_TITLE)!!,
        content = savedStateHandle.get<String>(ARGS_CONTENT)!!,
        buttonText = appContext.getString(StringIds.buttonText)
    )
) {
    fun dismiss() {
        sendEffect(MarketTypeInfoDialogEvent.MarketTypeInfoDialogDismiss)
    }

    interface MarketTypeInfoDialogFactory : AssistedViewModelFactory<MarketTypeInfoDialogViewModel>

    companion object {
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_CONTENT = "ARGS_CONTENT"

        /**
         * Keeps the key names private, so callers pass plain values and cannot misspell the keys.
         */
        fun build(title: String, content: String): Map<String, String> {
            return mapOf(
                ARGS_TITLE to title,
                ARGS_CONTENT to content
            )
        }
    }
}
