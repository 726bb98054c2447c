/*
 * Passes a DigestRequest unchanged to DigestRepository.requestDigest and suspends until that call
 * returns its result.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository
import app.verify.DigestRequest

class FetchDigestUseCase(
    private val digestRepository: DigestRepository
) {

    suspend fun fetchDigest(request: DigestRequest) = digestRepository.requestDigest(request)

}
