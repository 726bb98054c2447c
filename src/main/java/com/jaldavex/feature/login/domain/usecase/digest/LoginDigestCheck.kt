/*
 * Decides whether a verification step counts as a login digest. Only Iban does, and every other
 * listed step returns false.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import app.verify.VerificationStep

class LoginDigestCheck {

    /**
     * The when has no else branch, so a new VerificationStep subtype breaks compilation until it
     * is mapped here.
     */
    fun isLoginDigest(digest: VerificationStep): Boolean = when (digest) {
        is VerificationStep.None,
        is VerificationStep.Limits,
        is VerificationStep.Birthdate,
        is VerificationStep.IdentityDocument,
        is VerificationStep.Tnc,
        -> false

        is VerificationStep.Iban -> true
    }
}
