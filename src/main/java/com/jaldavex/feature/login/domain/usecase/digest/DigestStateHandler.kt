/*
 * Stores each digest result in the digest repository, then saves pending login credentials when
 * the result is the not-handled case.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository
import repository.LoginRepository
import app.verify.DigestResult

class DigestStateHandler(
    private val digestRepository: DigestRepository,
    private val loginRepository: LoginRepository,
) {

    fun handleDigestState(digestState: DigestResult) {
        digestRepository.setDigestState(digestState)
        // Only the not-handled INSTANCE triggers saving, and the state is always stored first.
        if (digestState == DigestResult.NotHandledResult.INSTANCE) {
            loginRepository.savePendingCredentials()
        }
    }
}
