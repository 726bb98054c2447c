/*
 * Turns a VerificationStep into a DigestViewState in one pass. toViewState picks the matching
 * DigestToDisplay, builds the submit button, and asks both check use cases whether to show the
 * Easy Peasy button. The modal always starts Gone, and the submit button always starts disabled
 * and not loading, so any later change must be made on the returned state.
 */
package com.jaldavex.feature.login.ui.digest

import android.content.Context
import app.verify.VerificationStep
import com.jaldavex.feature.login.domain.usecase.digest.LoginDigestCheck
import com.jaldavex.feature.login.domain.usecase.digest.NonProductionCheck
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import resources.StringResources
import visibility.Visibility

/**
 * Maps a digest status ([VerificationStep]) to a [DigestViewState] usable from the UI.
 *
 * @param appContext The [Context] used to retrieve strings.
 * @param hasDigestEasyPeasyUseCase The [LoginDigestCheck] that tells whether the given digest offers the Easy Peasy button.
 * @param isDigestIbanEasyPeasyEnabledUseCase Tells whether the Easy Peasy button is enabled.
 */
class DigestViewStateMapper(
    private val appContext: Context,
    private val hasDigestEasyPeasyUseCase: LoginDigestCheck,
    private val isDigestIbanEasyPeasyEnabledUseCase: NonProductionCheck,
) {

    /**
     * Shows the button only when both checks pass. The && short-circuits, so isNonProduction is
     * not called for a step that isLoginDigest rejects.
     */
    private fun buildEasyPeasyViewState(digest: VerificationStep): Visibility<ButtonViewState> {
        return if (
            hasDigestEasyPeasyUseCase.isLoginDigest(digest) &&
            isDigestIbanEasyPeasyEnabledUseCase.isNonProduction()
        ) {
            Visibility.Visible(ButtonViewState("Easy Peasy"))
        } else {
            Visibility.Gone
        }
    }

    private fun buildSubmitButtonViewState(digest: VerificationStep): ButtonViewState {
        // Only an Iban step gets ibanSubmitLabel, and every other step uses submitLabel. With no
        // else branch, this when compiles only while it covers every VerificationStep type, so a
        // new step must be added here and in toViewState.
        val stringRes = when (digest) {
            is VerificationStep.Iban -> StringResources.ibanSubmitLabel
            is VerificationStep.Birthdate -> StringResources.submitLabel
            is VerificationStep.IdentityDocument -> StringResources.submitLabel
            is VerificationStep.Limits -> StringResources.submitLabel
            is VerificationStep.Tnc -> StringResources.submitLabel
            is VerificationStep.None -> StringResources.submitLabel
        }
        return ButtonViewState(
            text = appContext.getString(stringRes),
            specs =  ButtonSpecs(type = ButtonType.PRIMARY, size = ButtonSize.LARGE),
            loading = false,
            enabled = false
        )
    }

    fun toViewState(digest: VerificationStep): DigestViewState {
        // For example, an Iban step with both checks true gives DigestToDisplay.Iban, a button
        // labelled with ibanSubmitLabel and a visible Easy Peasy button. The same step with either
        // check false gives Gone for the Easy Peasy button instead.
        return DigestViewState(
            digestToDisplay = when (digest) {
                is VerificationStep.Birthdate -> DigestViewState.DigestToDisplay.Birthdate
                is VerificationStep.Iban -> DigestViewState.DigestToDisplay.Iban
                is VerificationStep.IdentityDocument -> DigestViewState.DigestToDisplay.IdentityDocument
                is VerificationStep.Limits -> DigestViewState.DigestToDisplay.Limits
                is VerificationStep.Tnc -> DigestViewState.DigestToDisplay.Tnc
                is VerificationStep.None -> DigestViewState.DigestToDisplay.None
            },
            submitButtonViewState = buildSubmitButtonViewState(digest),
            modalViewState = Visibility.Gone,
            easyPeasyButtonViewState = buildEasyPeasyViewState(digest)
        )
    }
}
