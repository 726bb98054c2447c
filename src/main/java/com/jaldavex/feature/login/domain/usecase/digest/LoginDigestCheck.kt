package com.jaldavex.feature.login.domain.usecase.digest

import app.verify.VerificationStep

class LoginDigestCheck {

    /**
     * Only IbanStep counts. With no else branch, a new VerificationStep subtype fails to compile
     * here until it is classified.
     */
    fun isLoginDigest(digest: VerificationStep): Boolean = when (digest) {
        is VerificationStep.NoneStep,
        is VerificationStep.LimitsStep,
        is VerificationStep.BirthdateStep,
        is VerificationStep.IdentityDocumentStep,
        is VerificationStep.TncStep,
        -> false

        is VerificationStep.IbanStep -> true
    }
}
