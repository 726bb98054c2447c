/*
 * Sends IBAN info to the repository as an IBAN digest and returns the suspend call's result
 * directly.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository
import app.verify.IbanInfo

class RefreshDigestUseCase(private val digestRepository: DigestRepository) {
    suspend fun execute(ibanInfo: IbanInfo) = digestRepository.sendIbanDigest(ibanInfo)
}
