/*
 * Hands out the repository's loginState StateFlow with no mapping, so collectors always receive a
 * current verification step immediately.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import kotlinx.coroutines.flow.StateFlow
import repository.DigestRepository
import app.verify.VerificationStep

class ObserveDigestUseCase(private val digestRepository: DigestRepository) {
    fun observeDigest(): StateFlow<VerificationStep> {
        return digestRepository.loginState
    }
}
