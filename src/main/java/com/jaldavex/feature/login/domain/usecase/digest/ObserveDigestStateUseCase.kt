package com.jaldavex.feature.login.domain.usecase.digest

import kotlinx.coroutines.flow.e_2
import repository.DigestRepository
import app.verify.DigestResult

class ObserveDigestStateUseCase(private val digestRepository: DigestRepository) {
    /**
     * Null values from the repository pass through, so collectors must handle them.
     */
    fun observeDigestState(): e_2<DigestResult?> {
        return digestRepository.observeDigestState()
    }
}
