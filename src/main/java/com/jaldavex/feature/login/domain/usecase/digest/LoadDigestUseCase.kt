/*
 * Sends identity document info to the repository as a credentials digest and returns whatever the
 * suspend repository call returns.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository
import app.verify.IdentityDocumentInfo

class LoadDigestUseCase(private val digestRepository: DigestRepository) {
    suspend fun execute(identityDocumentInfo: IdentityDocumentInfo) = digestRepository.sendCredentialsDigest(identityDocumentInfo)
}
