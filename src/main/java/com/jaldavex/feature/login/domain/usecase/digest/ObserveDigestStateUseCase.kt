/*
 * Exposes the repository's digest state flow unchanged. Collectors may see null as well as
 * DigestResult values, as the Flow type allows.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import kotlinx.coroutines.flow.Flow
import repository.DigestRepository
import app.verify.DigestResult

class ObserveDigestStateUseCase(private val digestRepository: DigestRepository) {
    fun observeDigestState(): Flow<DigestResult?> {
        return digestRepository.digestState
    }
}
