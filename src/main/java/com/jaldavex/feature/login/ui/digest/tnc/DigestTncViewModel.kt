/*
 * Runs the terms step of the digest flow. It reads the current Tnc step from the shared
 * DigestViewModel once, turns it into view state, and hands submit to a DigestRequestRunner that
 * onCreating starts. Actions either open the details or change consent, which also enables or
 * disables the shared button. submit sends the step's id through the use case and turns any
 * failure into a DigestException.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.login.domain.usecase.digest.FetchDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestException
import com.jaldavex.feature.login.ui.digest.DigestRequestRunner
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import kotlinx.coroutines.launch
import timber.log.Timber
import app.verify.DigestRequest
import app.verify.VerificationStep

class DigestTncViewModel(
    context: Context,
    private val digestViewModel: DigestViewModel,
    private val viewStateConverter: DigestTncViewStateMapper,
    private val validateDigestTncUseCase: FetchDigestUseCase,
) : SimpleBaseViewModel<DigestTncViewState, DigestException>(context, DigestTncViewState()) {

    /**
     * Read once, at construction. If the shared state is not a Tnc step at that moment, this stays
     * null, the view state keeps its defaults and submit always fails.
     */
    private val digestState: VerificationStep.Tnc? = digestViewModel.digestState
        .value as? VerificationStep.Tnc

    private val runner = DigestRequestRunner(context, digestViewModel)

    interface DigestTncViewModelCreator {
        fun create(digestViewModel: DigestViewModel): DigestTncViewModel
    }

    override fun onCreating() {
        super.onCreating()
        // Keeps the consent the user already set, so returning to the screen does not clear the
        // checkbox.
        digestState?.also { digest -> updateViewState { viewStateConverter.toViewState(digest).copy(consent = it.consent) } }
        // The submit request is started again each time onCreating runs, and stopped at onStopping.
        viewModelScope.launch {
            runner.runRequest(this@DigestTncViewModel::submit)
        }.addStopJob()
    }

    override fun onStopping() {
        super.onStopping()
        clearStopResources()
    }

    fun dispatch(action: TncDigestAction) {
        when (action) {
            is TncDigestAction.ShowTnC -> {
                digestViewModel.openDetails()
            }

            is TncDigestAction.UpdateConsent -> {
                updateViewState { it.copy(consent = action.consent) }
                // The shared button follows consent: unchecking the box (false) disables it again.
                digestViewModel.setButtonEnabled(action.consent)
            }
        }
    }

    private suspend fun submit(): Result<Unit, DigestException> {
        val digest = digestState
        return if (digest != null) {
            // Any success value is dropped and becomes Ok(Unit). An error is wrapped as the cause
            // of a DigestException.
            validateDigestTncUseCase.fetchDigest(DigestRequest(digest.id)).fold(
                success = {
                    Ok(Unit)
                },
                failure = {
                    Err(DigestException(it))
                },
            )
        } else {
            // Without a Tnc step the use case is never called. The error is logged at debug level
            // and returned as Err.
            DigestException(IllegalStateException("Digest is null")).also {
                Timber.tag("Digest").d(it)
            }.let {
                Err(it)
            }
        }
    }
}
