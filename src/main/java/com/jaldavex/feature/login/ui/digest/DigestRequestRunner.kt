/*
 * Runs a suspending request each time the view model's retry signal emits, driving the button's
 * enabled and loading state around it and raising an error modal when the request returns an Err
 * result.
 */
package com.jaldavex.feature.login.ui.digest

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.github.michaelbull.result.Result
import resources.StringResources

class DigestRequestRunner(private val appContext: Context, private val digestViewModel: DigestViewModel) {

    /**
     * Suspends for as long as retrySignalFlow is collected; emissions are handled one after
     * another, so a request finishes before the next retry starts.
     */
    suspend fun runRequest(function: suspend () -> Result<*, *>) {
        digestViewModel.retrySignalFlow.collect {
            digestViewModel.setButtonEnabled(false)
            digestViewModel.setButtonLoading(true)
            function.invoke().apply {
                digestViewModel.setButtonLoading(false)
                // On failure, show an error modal and let the user retry
                if (isErr) {
                    digestViewModel.showModal(DigestModalViewState(
                        basicModalViewState = ModalViewStates.ModalViewState(
                            title = appContext.getString(StringResources.title),
                            message = AnnotatedString(appContext.getString(StringResources.message)),
                            upButton = ButtonUiModel.ModalButtonData(appContext.getString(StringResources.buttonLabel))
                        )
                    ))
                    // Only the failure path re-enables the button; after an Ok result it stays
                    // disabled.
                    digestViewModel.setButtonEnabled(true)
                }
            }
        }
    }
}
