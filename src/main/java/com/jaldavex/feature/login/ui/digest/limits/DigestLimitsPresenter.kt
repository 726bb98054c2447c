/*
 * Drives the limits step of the digest flow. The UI reports each selection through onAction, which
 * stores it and enables the digest button only when it is valid. onStart runs submit through
 * DigestRequestRunner. submit turns the stored state into the country-specific LimitsInfo and
 * saves it with the use case. A missing step, a missing selection or a failed save all come back
 * as Err(DigestException). The base class gets its starting action from TelroTra.
 */
package com.jaldavex.feature.login.ui.digest.limits

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.limits.domain.model.Limits
import com.jaldavex.feature.login.domain.usecase.digest.SaveDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestException
import com.jaldavex.feature.login.ui.digest.DigestRequestRunner
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.limits.ui.basic.BasicLimitsComponentState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import kotlinx.coroutines.launch
import regulation6.TelroTra
import timber.log.Timber
import app.verify.LimitsInfo
import app.verify.VerificationStep

class DigestLimitsPresenter(
    context: Context,
    telroTra: TelroTra,
    private val digestViewModel: DigestViewModel,
    private val validateDigestLimitsUseCase: SaveDigestUseCase
) : SimpleBaseViewModel<LimitsDigestAction, Unit>(
    context,
    when (telroTra) {
        /**
         * This `when` has no else branch, so adding an TelroTra value fails to compile until
         * it is mapped here.
         */
        TelroTra.FR -> LimitsDigestAction.FranceCountry.instance
        TelroTra.PL -> LimitsDigestAction.PolandCountry.instance
        /**
         * These three markets share one unsupported-country action.
         */
        TelroTra.PT, TelroTra.CI, TelroTra.COM -> LimitsDigestAction.UnsupportedCountry.instance
    }
) {

    fun interface Factory {
        fun create(digestViewModel: DigestViewModel): DigestLimitsPresenter
    }

    // Stays null until the first LimitSelected action, and submit fails while it is null.
    private var limitsComponentState: BasicLimitsComponentState? = null
    private val digestRequestRunner = DigestRequestRunner(context, digestViewModel)

    // Read only once, at construction. Later changes to digestState are not seen. It is null when
    // the current state is not a Limits step.
    private val limitsStep: VerificationStep.Limits? = digestViewModel.digestState.value as? VerificationStep.Limits

    override fun onStart() {
        super.onStart()
        viewModelScope.launch {
            // submit is passed by reference, so the runner decides when to call it and how to
            // handle its Result.
            digestRequestRunner.runRequest(::submit)
        }.addStopJob()
    }

    private suspend fun submit(): Result<Unit, DigestException> {
        // With no Limits step there is no id to send, so the error is logged under the Digest tag
        // and returned early.
        val step = limitsStep ?: DigestException(IllegalStateException("Digest is null")).let {
            Timber.tag("Digest").d(it)
            return Err(it)
        }
        // Each variant fills only its own fields and sends null for the rest. The French state
        // sets weekly deposit, withdrawal threshold and weekly sport bet. The Polish state sets
        // daily and monthly bet and time limits.
        val limitsInfo = when (val componentState = limitsComponentState) {
            is BasicLimitsComponentState.BasicLimitsComponentStateFr -> LimitsInfo(
                id = step.id,
                weeklyMaxDeposit = componentState.weeklyMaxDeposit.toInt(),
                withdrawalThreshold = componentState.automaticWithdrawal.toInt(),
                weeklyMaxBetSport = componentState.weeklyMaxBetSport.toInt(),
                dailyMaxBetSport = null,
                monthlyMaxBetSport = null,
                dailyMaxTime = null,
                monthlyMaxTime = null
            )

            is BasicLimitsComponentState.BasicLimitsComponentStatePl -> LimitsInfo(
                id = step.id,
                weeklyMaxDeposit = null,
                withdrawalThreshold = null,
                weeklyMaxBetSport = null,
                dailyMaxBetSport = componentState.dailyMaxBetSport.toInt(),
                monthlyMaxBetSport = componentState.monthlyMaxBetSport.toInt(),
                dailyMaxTime = componentState.dailyMaxTime.toInt(),
                monthlyMaxTime = componentState.monthlyMaxTime.toInt()
            )

            // No selection yet gives null limitsInfo, which becomes the IllegalStateException
            // error below.
            null -> null
        }

        // The use case runs only when limitsInfo exists. After fold, its success value is dropped
        // to Unit and any failure is wrapped in DigestException.
        return (limitsInfo?.let {
            validateDigestLimitsUseCase.execute(it)
        } ?: Err(IllegalStateException("Limits to submit should not be null")))
            .fold(
                success = {
                    Ok(Unit)
                },
                failure = {
                    Err(DigestException(it))
                }
            )
    }


    // Without a Limits step this yields Limits over an empty profile list.
    fun buildLimits() = Limits(limitsStep?.profiles.orEmpty())

    fun onAction(action: DigestLimitsAction) {
        when (action) {
            is DigestLimitsAction.LimitSelected -> {
                val limitsComponentState = action.state
                // Button state follows each new selection, so an invalid choice disables
                // submission again.
                digestViewModel.setButtonEnabled(limitsComponentState.isValid())
                // Each selection replaces the previous one, so submit always sends the latest
                // state.
                this.limitsComponentState = limitsComponentState
            }
        }
    }
}
